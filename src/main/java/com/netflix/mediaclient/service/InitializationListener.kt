package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Told once when the platform has started: with the user agent when it started, else with the
 * status it failed with. A listener added after the start is told at once.
 */
interface InitializationListener {
    fun onInitialized(agent: UserAgent)

    fun onInitializationFailed(status: Status)
}
