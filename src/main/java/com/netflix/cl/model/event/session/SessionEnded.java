/*
 * Event for the end of a session, tagged SessionEnded. Its JSON repeats the ended session's id at
 * the top level and adds the session itself under "session".
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The end of a session, carrying the session it ends.
 */
public class SessionEnded extends Event {
    private final Session session;

    public SessionEnded(Session session) {
        super();
        addContextType("SessionEnded");
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // session must not be null here, since getId is called on it directly.
        json.put("sessionId", session.getId());
        ExtCLUtils.addObjectToJson(json, "session", session);
        return json;
    }
}
