/*
 * Checks that a batch of stats submitted through a signed-in agent reports one status per item in
 * submission order. An unknown stat fails alone, and the known stat's values add up into an
 * aggregate that a later lookup returns.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.SignedInAgent
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsRequestsTest {
    private val profile = "PROFILE-BOB"
    private val server = SignedInAgent()
    private val agent = server.signIn("bob@example.com", "bob-pass", profile, "0000")

    @After
    fun stop() = server.stop()

    @Test
    fun batchedStatsFoldIntoTheAggregateAndAnUnknownStatFailsAlone() {
        val stats = listOf(StatItem("coins", 5), StatItem("no-such-stat", 1), StatItem("coins", 7))
            .map { NetworkError.newStat(it, profile) }
        val results = com.netflix.nfgsdk.internal.stats.b.JSONException.newBatch(agent, stats, profile)
            .let { batch -> server.run { batch.submit() } }
        assertEquals(listOf(StatsStatus.OK, StatsStatus.ERROR_UNKNOWN_STAT, StatsStatus.OK), results.map { it.status })
        assertEquals(listOf("coins", "no-such-stat", "coins"), results.map { it.submittedStat.name })
        // The two coins values add up: 5 + 7 = 12. The failed item in between adds nothing.
        assertEquals(12L, results[2].aggregatedStat?.value)

        val aggregates = com.netflix.nfgsdk.internal.stats.b.AuthFailureError(agent)
        assertEquals(12L, server.run { aggregates.getAggregatedStat("coins") }.aggregatedStat?.value)
        // Looking up an unknown stat's aggregate fails with the same status as submitting it.
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, server.run { aggregates.getAggregatedStat("no-such-stat") }.status)
    }
}
