package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fact that holds for the events logged after it is added, such as the game's text locale.
 */
public abstract class CLContext implements JsonSerializer {
    private final String type;

    protected CLContext(String type) {
        this.type = type;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        return json;
    }
}
