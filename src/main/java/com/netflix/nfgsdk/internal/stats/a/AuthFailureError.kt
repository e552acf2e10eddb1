/*
 * Provides a stateless logger for stats as the class's companion object. Each event goes to the
 * debug log under one tag, except failures, which go to the info log with the exception attached.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * StatsLogger
 *
 * Logs stat submissions, aggregated stat reads, failures and the stored stats.
 */
class AuthFailureError {
    /**
     * Because the companion itself implements NoConnectionError, callers pass the class name
     * wherever that interface is expected.
     */
    companion object JSONException : NoConnectionError {
        private const val TAG = "nf_stats_logger"

        /**
         * When now is true, the word "now " is inserted before the stat, which is printed through
         * its toString.
         */
        override fun logStatSubmitted(stat: Stat, now: Boolean) {
            Log.d(TAG, "submitted ${if (now) "now " else ""}$stat")
        }

        override fun logAggregatedStatRequested(statName: String) {
            Log.d(TAG, "aggregated stat $statName requested")
        }

        override fun logAggregatedStatResult(statName: String, statusName: String) {
            Log.d(TAG, "aggregated stat $statName: $statusName")
        }

        override fun logStatFinished(stat: Stat, statusName: String, queued: Boolean) {
            // When queued is true, " (callback)" is appended to mark that a caller was waiting for
            // this result.
            Log.d(TAG, "finished $stat: $statusName${if (queued) " (callback)" else ""}")
        }

        override fun logException(status: StatsStatus, e: Exception) {
            Log.i(TAG, "stats failure ${status.name}", e)
        }

        override fun onStatsStored(stats: List<Stat>) {
            Log.d(TAG, "${stats.size} stats stored")
        }
    }
}
