package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Something that lasts: logged when it starts and again when it ends or is cancelled. The logger
 * gives it its id when it starts.
 */
public class Session extends Event {
    private long id;

    public Session() {
        super();
        addContextType("Session");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("sessionId", id);
        return json;
    }
}
