/*
 * Discrete event for the end of a leaderboard read, tagged game.LeaderboardEventCompleted. It
 * carries the leaderboard name, which read was made and the response code, and ExtCLUtils writes
 * each of them into the base event's JSON, skipping any that is null.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A leaderboard read as it ends, with the status it ended with.
 */
public class LeaderboardEventCompleted extends DiscreteEvent {
    private final String leaderboardName;
    private final LeaderboardService service;
    private final String responseCode;

    public LeaderboardEventCompleted(String leaderboardName, LeaderboardService service, String responseCode) {
        super();
        addContextType("game.LeaderboardEventCompleted");
        this.leaderboardName = leaderboardName;
        this.service = service;
        this.responseCode = responseCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "leaderboardName", leaderboardName);
        // The service enum goes through addObjectToJson's enum branch, so fetchTop is written as
        // the string "fetchTop".
        ExtCLUtils.addObjectToJson(json, "service", service);
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        return json;
    }
}
