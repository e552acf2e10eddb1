package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The SDK state the game is told, and what the game activity was opened with.
 */
object NetworkError {
    /**
     * The state after the user agent's latest change: its current profile, and the one before it
     * when the profile changed. An unchanged profile keeps the earlier state.
     */
    @JvmStatic
    fun nextState(userAgent: UserAgent, previous: NetflixSdkState): NetflixSdkState {
        val current = userAgent.currentProfileGuid
        return if (current == previous.currentProfile) previous else NetflixSdkState(current, previous.currentProfile)
    }

    /** A game opened from a link: the link goes into the client-logging context. */
    @JvmStatic
    fun addDeepLinkContext(intent: Intent?) {
        val link = intent?.dataString ?: return
        Logger.addContext(DeepLinkInput(link, 1.0))
    }
}
