package com.netflix.android.api.leaderboard

/**
 * A leaderboard and how many players have an entry on it.
 */
class LeaderboardInfo(
    val name: String,
    val totalPlayerEntries: Int,
)
