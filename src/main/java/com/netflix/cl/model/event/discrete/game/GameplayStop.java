/*
 * Discrete event marking gameplay stopping, tagged game.GameplayStop. It carries the session id
 * and the time played in milliseconds, and adds both to the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gameplay stopped, with the time played in the session so far (ms).
 */
public class GameplayStop extends DiscreteEvent {
    private final Long duration;
    private final String sessionId;

    public GameplayStop(final Long duration, final String sessionId) {
        addContextType("game.GameplayStop");
        this.duration = duration;
        this.sessionId = sessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject json = super.toJSONObject();
        // A null duration is left out by putOpt; a value such as 90000L is written as the number
        // 90000.
        json.putOpt("duration", duration);
        json.putOpt("sessionId", sessionId);
        return json;
    }
}
