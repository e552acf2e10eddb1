/*
 * Ranks stats submitted by three signed-in profiles, then reads them back through the leaderboard
 * requests run against a SignedInAgent server. submit records one stat for a profile and stops the
 * test at once if the server does not accept it. The reads cover the entry count, two pages read
 * forward and back, the profile's own entry, a wider page and an unknown board.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.stats.StatItem
import com.netflix.nfgsdk.internal.SignedInAgent
import com.netflix.nfgsdk.internal.leaderboard.c.AuthFailureError
import com.netflix.nfgsdk.internal.leaderboard.c.JSONException
import com.netflix.nfgsdk.internal.leaderboard.c.NetworkError
import com.netflix.nfgsdk.internal.leaderboard.c.NoConnectionError
import com.netflix.nfgsdk.internal.leaderboard.c.Request
import com.netflix.nfgsdk.internal.stats.NetworkError as Stats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardRequestsTest {
    private val board = "fastest-laps"
    private val server = SignedInAgent()

    @After
    fun stop() = server.stop()

    /**
     * single throws unless the batch gives exactly one result, and check throws
     * IllegalStateException unless that result's status is OK.
     */
    private fun submit(profile: String, lap: Long) {
        val stat = Stats.newStat(StatItem("fastest-lap", lap), profile)
        val batch = com.netflix.nfgsdk.internal.stats.b.JSONException.newBatch(server.agent, listOf(stat), profile)
        check(server.run { batch.submit() }.single().status == com.netflix.android.api.stats.StatsStatus.OK)
    }

    /**
     * Turns each entry into ((handle, rank, position), score), so a whole page compares in one
     * assertion.
     */
    private fun LeaderboardPage.rows() = entries.map { Triple(it.playerIdentity.handle, it.rank, it.position) to it.score }

    @Test
    fun pagesRankTheSubmittedValuesAndPageBothWays() {
        server.signIn("bob@example.com", "bob-pass", "PROFILE-BOB", "0000")
        submit("PROFILE-BOB", 70L)
        server.signIn("alice@example.com", "alice-pass", "PROFILE-ALICE")
        submit("PROFILE-ALICE", 50L)
        // Selecting the child profile with its PIN returns the value that every read below is made
        // with.
        val kid = server.select("PROFILE-ALICE-KID", "1234")
        submit("PROFILE-ALICE-KID", 50L)
        assertEquals(3, server.run { NetworkError(board, kid).execute() }.info?.totalPlayerEntries)
        val top = server.run { Request(board, 2, kid).execute() }.page!!
        // Lower values come first on this board. The two 50s tie at rank 1 with positions 1 and 2,
        // and 70 follows at rank 3 and position 3, skipping rank 2. The child profile has no
        // handle.
        assertEquals(listOf(Triple("alice", 1, 1) to 50L, Triple(null, 1, 2) to 50L), top.rows())
        assertNull(top.previousCursor)
        // Reading forward from the first page's next cursor gives the remaining entry.
        val next = server.run { AuthFailureError(board, top.nextCursor!!, 2, FetchDirection.FORWARD, kid).execute() }.page!!
        assertEquals(listOf(Triple("bobby", 3, 3) to 70L), next.rows())
        assertNull(next.nextCursor)
        // Reading backward from the second page's previous cursor gives the first page again.
        val back = server.run { AuthFailureError(board, next.previousCursor!!, 2, FetchDirection.BACKWARD, kid).execute() }.page!!
        assertEquals(top.rows(), back.rows())
        // The selected profile's own entry is at position 2, and asking for 3 entries returns all
        // three. An unknown board gives ERROR_NOT_FOUND.
        assertEquals(2, server.run { JSONException(board, kid).execute() }.leaderboardEntry?.position)
        assertEquals(3, server.run { NoConnectionError(board, 3, kid).execute() }.page?.entries?.size)
        assertEquals(LeaderboardStatus.ERROR_NOT_FOUND, server.run { Request("no-such-board", 2, kid).execute() }.status)
    }
}
