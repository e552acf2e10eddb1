/*
 * Discrete event recording a request for the player's state, tagged game.PlayerStateRequested. Its
 * JSON is the base event's fields plus gameSessionId, which addStringToJson omits when null.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerStateRequested extends DiscreteEvent {
    private final String gameSessionId;

    public PlayerStateRequested(String gameSessionId) {
        super();
        addContextType("game.PlayerStateRequested");
        this.gameSessionId = gameSessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameSessionId", gameSessionId);
        return json;
    }
}
