package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/**
 * Logging contract for leaderboard reads: each is logged when it starts and when it ends.
 */
interface AuthFailureError {
    fun logStarted(requestType: LeaderboardService, leaderboardName: String)

    fun logCompleted(requestType: LeaderboardService, leaderboardName: String, responseCode: String)

    fun logError(status: LeaderboardStatus, throwable: Throwable)
}
