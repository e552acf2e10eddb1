/*
 * Discrete event marking gameplay starting in a session, tagged game.GameplayStart, whose JSON
 * adds the session id to the base event's fields.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gameplay started, in a session.
 */
public class GameplayStart extends DiscreteEvent {
    private final String sessionId;

    public GameplayStart(final String sessionId) {
        addContextType("game.GameplayStart");
        this.sessionId = sessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject json = super.toJSONObject();
        // putOpt skips a null value, so a null sessionId leaves the key out.
        json.putOpt("sessionId", sessionId);
        return json;
    }
}
