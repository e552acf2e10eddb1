/*
 * Heartbeat event carrying the play time so far and a session id; both are optional, and putOpt
 * leaves a key out of the JSON when its value is null.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gameplay goes on, with the time played in the session so far (ms).
 */
public class GameHeartbeat extends DiscreteEvent {
    private final Long duration;
    private final String sessionId;

    public GameHeartbeat(final Long duration, final String sessionId) {
        // The implicit super() has already added Event and DiscreteEvent, so this type comes last
        // in the list.
        addContextType("game.GameHeartbeat");
        this.duration = duration;
        this.sessionId = sessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject json = super.toJSONObject();
        json.putOpt("duration", duration);
        json.putOpt("sessionId", sessionId);
        return json;
    }
}
