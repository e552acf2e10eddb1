package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The initialization listener under the names most callers use: JSONException(UserAgent) on
 * success and JSONException(Status) on failure.
 */
interface values : InitializationListener {
    fun JSONException(userAgent: UserAgent)

    fun JSONException(status: Status)

    override fun onInitialized(agent: UserAgent) = JSONException(agent)

    override fun onInitializationFailed(status: Status) = JSONException(status)
}
