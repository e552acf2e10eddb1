/*
 * Asynchronous leaderboard reads, each taking a leaderboard name and a callback whose result pairs
 * a status with a nullable payload. Paging starts from getTopEntries or
 * getEntriesAroundCurrentPlayer, and the cursors in the returned LeaderboardPage are what
 * getMoreEntries takes to continue.
 */
package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

/**
 * Leaderboard reads. Every result is delivered on the main thread.
 */
interface Leaderboards {
    fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback)

    fun getTopEntries(leaderboardName: String, count: Int, callback: LeaderboardEntriesCallback)

    /**
     * Fetches up to [count] entries after or before [cursor], as [direction] says.
     */
    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback,
    )

    /**
     * Unlike the list calls, this reports a single entry through its own callback type.
     */
    fun getCurrentPlayerEntry(leaderboardName: String, entryCallback: LeaderboardEntryCallback)

    fun getEntriesAroundCurrentPlayer(leaderboardName: String, count: Int, callback: LeaderboardEntriesCallback)

    fun interface LeaderboardInfoCallback {
        fun onResult(result: LeaderboardInfoResult)
    }

    fun interface LeaderboardEntriesCallback {
        fun onResult(result: LeaderboardEntriesResult)
    }

    fun interface LeaderboardEntryCallback {
        fun onResult(result: LeaderboardEntryResult)
    }

    class LeaderboardInfoResult(
        val leaderboardInfo: LeaderboardInfo?,
        val status: LeaderboardStatus,
    )

    /**
     * The page is nullable, so a caller reads it together with status; without a page there are no
     * cursors to pass on to getMoreEntries.
     */
    class LeaderboardEntriesResult(
        val leaderboardPage: LeaderboardPage?,
        val status: LeaderboardStatus,
    )

    class LeaderboardEntryResult(
        val leaderboardEntry: LeaderboardEntry?,
        val status: LeaderboardStatus,
    )
}
