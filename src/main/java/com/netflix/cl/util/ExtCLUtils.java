package com.netflix.cl.util;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts client-logging values into event JSON. A null value leaves the key out.
 */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    /**
     * A serializable value is written as its own object, an enum by its name and anything else
     * as it is.
     */
    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        if (value instanceof JsonSerializer) {
            json.put(key, ((JsonSerializer) value).toJSONObject());
        } else if (value instanceof Enum) {
            json.put(key, ((Enum<?>) value).name());
        } else if (value != null) {
            json.put(key, value);
        }
    }
}
