/*
 * Runs the player-centered entries query with the leaderboard name and count, then maps the
 * entries into a LeaderboardPage with ParseError.page.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery

/**
 * Reads up to count entries with the current player's in the middle.
 */
class NoConnectionError(private val leaderboardName: String, private val count: Int, private val userAgent: UserAgent) {

    suspend fun execute(): Result {
        // A null leaderboard, fragment, playerCentricEntries or leaderboardEntries each returns
        // ERROR_NOT_FOUND with no page; GraphQL errors throw from dataAssertNoErrors.
        val entries = userAgent.graphQLRepository().query(LeaderboardPlayerCenteredEntriesQuery(leaderboardName, count))
            .dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
            ?: return Result(LeaderboardStatus.ERROR_NOT_FOUND, null)
        // count goes to the query unchanged, and no bound on it is checked here.
        return Result(LeaderboardStatus.OK, ParseError.page(entries))
    }

    class Result(val status: LeaderboardStatus, val page: LeaderboardPage?)
}
