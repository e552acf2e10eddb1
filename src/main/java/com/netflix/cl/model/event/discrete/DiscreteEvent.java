package com.netflix.cl.model.event.discrete;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An event that happens at one moment. Each subclass adds its context type; the JSON lists them
 * and the time the event was made.
 */
public abstract class DiscreteEvent {
    private final List<String> contextTypes = new ArrayList<>();
    private final long time = System.currentTimeMillis();

    protected DiscreteEvent() {
        addContextType("DiscreteEvent");
    }

    protected final void addContextType(final String type) {
        contextTypes.add(type);
    }

    public JSONObject toJSONObject() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("type", new JSONArray(contextTypes));
        json.put("time", time);
        return json;
    }
}
