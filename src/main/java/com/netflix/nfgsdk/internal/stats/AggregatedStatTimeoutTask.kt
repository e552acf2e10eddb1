package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import java.lang.ref.WeakReference
import java.util.TimerTask

/**
 * Answers an aggregated stat read that took too long with ERROR_TIMED_OUT. The read clears the
 * shared reference when it answers, so the caller hears once.
 */
internal class AggregatedStatTimeoutTask(
    private val callbackReference: WeakReference<Stats.AggregatedStatCallback>,
    private val stats: AuthFailureError,
    private val statName: String,
) : TimerTask() {
    override fun run() {
        val callback = callbackReference.get() ?: return
        callbackReference.clear()
        Log.d("nf_stats", "getAggregatedStat($statName) timed out")
        stats.invokeAggregatedStatCallback(callback, NetworkError.aggregatedStatResult(StatsStatus.ERROR_TIMED_OUT))
    }
}
