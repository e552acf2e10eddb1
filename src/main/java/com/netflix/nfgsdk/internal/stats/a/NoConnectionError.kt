package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Logging contract for stats; it also hears the stats stored in the database.
 */
interface NoConnectionError {
    /** A stat was submitted; now tells whether the game waits for its result. */
    fun NoConnectionError(stat: Stat, now: Boolean)

    /** An aggregated stat was asked for. */
    fun NetworkError(statName: String)

    /** An aggregated stat was answered with the named status. */
    fun NoConnectionError(statName: String, statusName: String)

    /** A submitted stat was finished with the named status; queued tells whether a callback waited. */
    fun ParseError(stat: Stat, statusName: String, queued: Boolean)

    fun NoConnectionError(status: StatsStatus, e: Exception)

    /** The stats stored in the database. */
    fun NetworkError(stats: List<Stat>)
}
