package com.netflix.nfgsdk.internal.stats.b

import com.netflix.android.api.stats.Stats

/**
 * A batch submission: one result per stat, in the order the stats were given.
 */
internal interface ParseError {
    fun submit(): List<Stats.SubmitStatResult>
}
