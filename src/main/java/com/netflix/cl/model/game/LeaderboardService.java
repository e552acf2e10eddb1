package com.netflix.cl.model.game;

/**
 * Which leaderboard read a leaderboard event records.
 */
public enum LeaderboardService {
    fetchInfo, fetchTop, fetchMore, fetchUser, fetchAroundUser
}
