/*
 * Runs the current-player-entry query by leaderboard name and maps a found entry through
 * ParseError.entry into a Result with status OK.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError as LeaderboardCurrentPlayerEntryQuery

/**
 * Reads the current player's entry on a leaderboard.
 */
class JSONException(private val leaderboardName: String, private val userAgent: UserAgent) {

    suspend fun execute(): Result {
        // A null at any step, from no leaderboard to no leaderboardEntry, returns ERROR_NOT_FOUND
        // with a null entry; GraphQL errors throw instead.
        val entry = userAgent.graphQLRepository().query(LeaderboardCurrentPlayerEntryQuery(leaderboardName))
            .dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.currentPlayerEntry?.leaderboardEntry
            ?: return Result(LeaderboardStatus.ERROR_NOT_FOUND, null)
        return Result(LeaderboardStatus.OK, ParseError.entry(entry))
    }

    class Result(val status: LeaderboardStatus, val leaderboardEntry: LeaderboardEntry?)
}
