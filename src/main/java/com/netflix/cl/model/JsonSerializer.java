package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A client-logging value that writes itself as a JSON object.
 */
public interface JsonSerializer {
    JSONObject toJSONObject() throws JSONException;
}
