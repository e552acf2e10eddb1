package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

/**
 * A failed stats call, with the status its stats are finished with.
 */
class StatsException(private val status: StatsStatus, message: String, cause: Throwable) : Exception(message, cause) {
    fun statsStatus(): StatsStatus = status
}
