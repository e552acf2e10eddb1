package com.netflix.android.api.leaderboard

/**
 * A run of entries, with the cursors to pass to getMoreEntries for the runs before and after it.
 */
class LeaderboardPage(
    val entries: List<LeaderboardEntry>,
    val previousCursor: String?,
    val nextCursor: String?,
)
