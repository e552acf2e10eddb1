/*
 * Reads the top entries of one leaderboard through the user agent's GraphQL repository. It returns
 * a status together with a page built by ParseError.page. If the leaderboard, its variant or its
 * entries are absent from the reply, the result is ERROR_NOT_FOUND with no page, and query
 * failures are not caught here.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.`Request$ResourceLocationType` as LeaderboardTopEntriesQuery

/**
 * Reads the first entries of a leaderboard, best first.
 */
class Request(private val leaderboardName: String, private val count: Int, private val userAgent: UserAgent) {

    suspend fun execute(): Result {
        // dataAssertNoErrors throws when the reply carries GraphQL errors, so that case leaves
        // execute as an exception rather than a Result.
        val entries = userAgent.graphQLRepository().query(LeaderboardTopEntriesQuery(leaderboardName, count))
            .dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries
            ?: return Result(LeaderboardStatus.ERROR_NOT_FOUND, null)
        return Result(LeaderboardStatus.OK, ParseError.page(entries))
    }

    class Result(val status: LeaderboardStatus, val page: LeaderboardPage?)
}
