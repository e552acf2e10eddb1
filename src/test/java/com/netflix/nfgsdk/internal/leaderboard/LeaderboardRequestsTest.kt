package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.stats.StatItem
import com.netflix.nfgsdk.internal.StandInServer
import com.netflix.nfgsdk.internal.leaderboard.c.AuthFailureError
import com.netflix.nfgsdk.internal.leaderboard.c.JSONException
import com.netflix.nfgsdk.internal.leaderboard.c.NetworkError
import com.netflix.nfgsdk.internal.leaderboard.c.NoConnectionError
import com.netflix.nfgsdk.internal.leaderboard.c.Request
import com.netflix.nfgsdk.internal.stats.NetworkError as Stats
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardRequestsTest {
    private val board = "fastest-laps"
    private val kid = StandInServer.userAgent("PROFILE-ALICE-KID")

    private fun LeaderboardPage.rows() = entries.map { Triple(it.playerIdentity.handle, it.rank, it.position) to it.score }

    @Test
    fun pagesRankTheSubmittedValuesAndPageBothWays() = runBlocking {
        for ((profile, lap) in listOf("PROFILE-BOB" to 70L, "PROFILE-ALICE" to 50L, "PROFILE-ALICE-KID" to 50L)) {
            val stat = Stats.ParseError(StatItem("fastest-lap", lap), profile)
            com.netflix.nfgsdk.internal.stats.b.JSONException.NetworkError(StandInServer.userAgent(profile), listOf(stat), profile).ParseError()
        }
        assertEquals(3, NetworkError(board, kid).ParseError().info?.totalPlayerEntries)
        val top = Request(board, 2, kid).ParseError().page!!
        assertEquals(listOf(Triple("alice", 1, 1) to 50L, Triple(null, 1, 2) to 50L), top.rows())
        assertNull(top.previousCursor)
        val next = AuthFailureError(board, top.nextCursor!!, 2, FetchDirection.FORWARD, kid).AuthFailureError().page!!
        assertEquals(listOf(Triple("bobby", 3, 3) to 70L), next.rows())
        assertNull(next.nextCursor)
        val back = AuthFailureError(board, next.previousCursor!!, 2, FetchDirection.BACKWARD, kid).AuthFailureError().page!!
        assertEquals(top.rows(), back.rows())
        assertEquals(2, JSONException(board, kid).AuthFailureError().leaderboardEntry?.position)
        assertEquals(3, NoConnectionError(board, 3, kid).NetworkError().page?.entries?.size)
        assertEquals(LeaderboardStatus.ERROR_NOT_FOUND, Request("no-such-board", 2, kid).ParseError().status)
    }
}
