/*
 * Runs the info query by leaderboard name and builds a LeaderboardInfo from the NGPLeaderboard
 * fragment, or returns ERROR_NOT_FOUND.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ServerError as LeaderboardInfoQuery

/**
 * Reads a leaderboard's name and how many players have an entry on it.
 */
class NetworkError(private val leaderboardName: String, private val userAgent: UserAgent) {

    suspend fun execute(): Result {
        // Only the leaderboard and its fragment need to be present; no GraphQL error may be
        // present, or dataAssertNoErrors throws.
        val leaderboard = userAgent.graphQLRepository().query(LeaderboardInfoQuery(leaderboardName))
            .dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard
            ?: return Result(LeaderboardStatus.ERROR_NOT_FOUND, null)
        // A null totalPlayerEntries counts as 0, so a leaderboard with the count missing gives
        // LeaderboardInfo(name, 0).
        return Result(LeaderboardStatus.OK, LeaderboardInfo(leaderboard.name, leaderboard.totalPlayerEntries ?: 0))
    }

    class Result(val status: LeaderboardStatus, val info: LeaderboardInfo?)
}
