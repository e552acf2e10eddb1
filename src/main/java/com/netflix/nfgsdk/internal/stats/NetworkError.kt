package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Builds stat rows from the game's items and the results handed back for them.
 */
class NetworkError {
    companion object JSONException {
        /** Sends a stat refused as unavailable at most this many times more... */
        private const val MAX_RETRIES = 3

        /** ...and only within this time of its first refusal. */
        private val RETRY_WINDOW_MS = TimeUnit.DAYS.toMillis(1)

        /** A new row for the item, under its own key, stamped now. */
        fun newStat(statItem: StatItem, profileGuid: String): Stat =
            Stat(UUID.randomUUID().toString(), profileGuid, statItem.name, statItem.value, currentTimeMillis())

        fun currentTimeMillis(): Long = System.currentTimeMillis()

        /** Whether a stat the server refused as unavailable is to be sent again. */
        fun shouldRetry(stat: Stat): Boolean =
            stat.retries < MAX_RETRIES &&
                (stat.firstSyncTimestamp == 0L || currentTimeMillis() - stat.firstSyncTimestamp < RETRY_WINDOW_MS)

        fun aggregatedStatResult(status: StatsStatus): Stats.AggregatedStatResult = Stats.AggregatedStatResult(status)

        fun statResult(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?): Stats.SubmitStatResult =
            Stats.SubmitStatResult(status, toStatItem(stat), aggregatedStat)

        /** One result per stat, each with the same status. */
        fun statResults(status: StatsStatus, stats: List<Stat>): List<Stats.SubmitStatResult> =
            stats.map { statResult(status, it, null) }

        fun itemResult(status: StatsStatus, statItem: StatItem, aggregatedStat: AggregatedStat): Stats.SubmitStatResult =
            Stats.SubmitStatResult(status, statItem, aggregatedStat)

        fun itemResult(status: StatsStatus, statItem: StatItem): Stats.SubmitStatResult =
            Stats.SubmitStatResult(status, statItem)

        /** The item a stored stat was made from. */
        fun toStatItem(stat: Stat): StatItem = StatItem(stat.name, stat.value)
    }
}
