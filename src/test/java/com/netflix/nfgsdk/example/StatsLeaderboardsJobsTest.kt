/*
 * Tests stats and leaderboards through the game's public components against the stub server.
 * Queued and immediate stat submissions are checked by the aggregate they produce. Leaderboard
 * paging is checked after a second profile scores over HTTP, so the board holds two players. Every
 * callback is turned into a return value by call, and the stat callbacks are also kept in
 * callbacks for the test's lifetime.
 */
package com.netflix.nfgsdk.example

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stats and leaderboards, from the example game signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StatsLeaderboardsJobsTest {
    private val game = ExampleGame.start()
    private val stats = ExampleGame.ready(game.sdk.getStats())
    /**
     * ready idles the main looper after each component is fetched.
     */
    private val boards = ExampleGame.ready(game.sdk.getLeaderboards())

    private fun <T> call(what: String, job: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        job { result = it }
        return ExampleGame.await(what) { result }
    }

    // The stats client holds its callbacks weakly, so the test keeps them, as a game's fields would.
    private val callbacks = mutableListOf<Any>()

    /**
     * Returns the aggregate's value, or null when the result carries none.
     */
    private fun aggregated(name: String) = call<Stats.AggregatedStatResult>("aggregate") {
        stats.getAggregatedStat(name, Stats.AggregatedStatCallback(it).also(callbacks::add))
    }.aggregatedStat?.value

    private fun submitNow(item: StatItem) = call<Stats.SubmitStatResult>("submit now") {
        stats.submitStatNow(item, Stats.SubmitStatCallback(it).also(callbacks::add))
    }

    @Test
    fun submitSubmitNowAndTheAggregate() {
        stats.submitStat(StatItem("coins", 5))
        // submitStat only queues, so the aggregate is polled until it reads 5, with each poll
        // sending a new request.
        ExampleGame.await("the queued stat") { aggregated("coins")?.takeIf { it == 5L } }
        val now = submitNow(StatItem("coins", 7))
        assertEquals(StatsStatus.OK, now.status)
        // 5 queued plus 7 submitted now gives 12, both in the submit's reply and in a fresh
        // aggregate.
        assertEquals(12L, now.aggregatedStat!!.value)
        assertEquals(12L, aggregated("coins"))
    }

    @Test
    fun leaderboardPages() {
        // Bob scores 900 on another device; Alice 500 here.
        StandIn.post("SubmitStatsBatch", JSONObject().put("statsArray", JSONArray()
            .put(JSONObject().put("name", "score").put("value", 900).put("uniqueKey", "bob-1"))), "PROFILE-BOB")
        submitNow(StatItem("score", 500))

        val info = call<Leaderboards.LeaderboardInfoResult>("info") { boards.getLeaderboardInfo("high-scores", it) }
        assertEquals(2, info.leaderboardInfo!!.totalPlayerEntries)
        val top = call<Leaderboards.LeaderboardEntriesResult>("top") { boards.getTopEntries("high-scores", 1, it) }
        // A page of one holds only the top entry, Bob's 900, under his handle bobby.
        assertEquals(listOf("bobby"), top.leaderboardPage!!.entries.map { it.playerIdentity.handle })
        val more = call<Leaderboards.LeaderboardEntriesResult>("more") {
            // The first page's cursor with FORWARD continues after it, leaving only Alice's 500.
            boards.getMoreEntries("high-scores", top.leaderboardPage!!.nextCursor!!, 5, FetchDirection.FORWARD, it)
        }
        assertEquals(listOf(500L), more.leaderboardPage!!.entries.map { it.score })
        val mine = call<Leaderboards.LeaderboardEntryResult>("mine") { boards.getCurrentPlayerEntry("high-scores", it) }
        assertEquals(2, mine.leaderboardEntry!!.rank)
        val around = call<Leaderboards.LeaderboardEntriesResult>("around") { boards.getEntriesAroundCurrentPlayer("high-scores", 3, it) }
        // Three entries are asked for, but only ranks 1 and 2 exist.
        assertEquals(listOf(1, 2), around.leaderboardPage!!.entries.map { it.rank })
        val unknown = call<Leaderboards.LeaderboardInfoResult>("unknown") { boards.getLeaderboardInfo("no-such", it) }
        assertEquals(LeaderboardStatus.ERROR_NOT_FOUND, unknown.status)
    }
}
