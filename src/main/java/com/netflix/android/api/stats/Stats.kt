package com.netflix.android.api.stats

/**
 * Player stats: submitted values and their aggregates. Every result is delivered on the main
 * thread.
 */
interface Stats {
    /**
     * Queues the stat for sending; its outcome is only logged.
     */
    fun submitStat(statItem: StatItem)

    /**
     * Sends the stat and reports its outcome, with the new aggregate on success.
     */
    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)

    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)

    fun interface SubmitStatCallback {
        fun onResult(result: SubmitStatResult)
    }

    fun interface AggregatedStatCallback {
        fun onResult(result: AggregatedStatResult)
    }

    data class SubmitStatResult(
        val status: StatsStatus,
        val submittedStat: StatItem,
        val aggregatedStat: AggregatedStat? = null,
    )

    class AggregatedStatResult(
        val status: StatsStatus,
        val aggregatedStat: AggregatedStat? = null,
    )
}
