package com.netflix.android.api.leaderboard

import com.netflix.android.api.player.PlayerIdentity

/**
 * One player's row: the stat value, its rank (ties share one) and its position in the list.
 */
class LeaderboardEntry(
    val playerIdentity: PlayerIdentity,
    val score: Long,
    val rank: Int,
    val position: Int,
)
