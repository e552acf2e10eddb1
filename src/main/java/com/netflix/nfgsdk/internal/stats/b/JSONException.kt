package com.netflix.nfgsdk.internal.stats.b

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Makes the submission of one batch of a profile's stats.
 */
internal object JSONException {
    fun newBatch(userAgent: UserAgent, stats: List<Stat>, profileGuid: String): ParseError =
        NoConnectionError(userAgent, stats, profileGuid)
}
