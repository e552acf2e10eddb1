package com.netflix.android.api.stats

/**
 * One value submitted for the named stat.
 */
class StatItem(
    val name: String,
    val value: Long,
)
