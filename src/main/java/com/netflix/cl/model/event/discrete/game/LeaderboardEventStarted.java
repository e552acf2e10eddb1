/*
 * Discrete event for the start of a leaderboard read, tagged game.LeaderboardEventStarted. Its
 * JSON adds the leaderboard name and the LeaderboardService value to the base event's fields, and
 * omits either one when it is null.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A leaderboard read as it starts.
 */
public class LeaderboardEventStarted extends DiscreteEvent {
    private final String leaderboardName;
    private final LeaderboardService service;

    public LeaderboardEventStarted(String leaderboardName, LeaderboardService service) {
        super();
        addContextType("game.LeaderboardEventStarted");
        this.leaderboardName = leaderboardName;
        this.service = service;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "leaderboardName", leaderboardName);
        // Written as the enum's name, for example "fetchAroundUser".
        ExtCLUtils.addObjectToJson(json, "service", service);
        return json;
    }
}
