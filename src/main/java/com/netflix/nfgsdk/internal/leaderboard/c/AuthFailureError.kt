/*
 * Reads one page of entries next to a cursor with one of two queries, chosen by direction, and
 * turns the entry list into a LeaderboardPage with ParseError.page.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.Request as LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.valueOf as LeaderboardMoreEntriesBackwardQuery

/**
 * Reads up to count entries after the cursor, or before it, as the direction says.
 */
class AuthFailureError(
    private val leaderboardName: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {

    /**
     * dataAssertNoErrors throws when the response has GraphQL errors or no data, so such failures
     * leave execute as exceptions rather than as a status.
     */
    suspend fun execute(): Result {
        val repository = userAgent.graphQLRepository()
        // Only BACKWARD takes the backward query; every other direction goes forward, and the
        // elvis after the if covers both branches.
        val entries = if (direction == FetchDirection.BACKWARD) {
            repository.query(LeaderboardMoreEntriesBackwardQuery(leaderboardName, count, cursor))
                .dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
        } else {
            repository.query(LeaderboardMoreEntriesForwardQuery(leaderboardName, count, cursor))
                .dataAssertNoErrors.ngpLeaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
        } ?: return Result(LeaderboardStatus.ERROR_NOT_FOUND, null)
        // Reached only with a non-null list; an empty list still gives OK.
        return Result(LeaderboardStatus.OK, ParseError.page(entries))
    }

    /**
     * page is null whenever status is ERROR_NOT_FOUND.
     */
    class Result(val status: LeaderboardStatus, val page: LeaderboardPage?)
}
