package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Logging contract for stats; it also hears the stats stored in the database.
 */
interface NoConnectionError {
    /** A stat was submitted; now tells whether the game waits for its result. */
    fun logStatSubmitted(stat: Stat, now: Boolean)

    /** An aggregated stat was asked for. */
    fun logAggregatedStatRequested(statName: String)

    /** An aggregated stat was answered with the named status. */
    fun logAggregatedStatResult(statName: String, statusName: String)

    /** A submitted stat was finished with the named status; queued tells whether a callback waited. */
    fun logStatFinished(stat: Stat, statusName: String, queued: Boolean)

    fun logException(status: StatsStatus, e: Exception)

    /** The stats stored in the database. */
    fun onStatsStored(stats: List<Stat>)
}
