package com.netflix.android.api.stats

/**
 * The server's aggregate of all values submitted for the named stat.
 */
class AggregatedStat(
    val name: String,
    val value: Long,
)
