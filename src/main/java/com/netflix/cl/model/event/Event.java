package com.netflix.cl.model.event;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every client-logging event. Each class in the chain adds its type name, so the JSON
 * "type" lists them from the most general to the most specific, beside the time the event was
 * made.
 */
public abstract class Event implements JsonSerializer {
    private final List<String> types = new ArrayList<>();
    private final long time = System.currentTimeMillis();

    protected Event() {
        addContextType("Event");
    }

    protected final void addContextType(String type) {
        types.add(type);
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", new JSONArray(types));
        json.put("time", time);
        return json;
    }
}
