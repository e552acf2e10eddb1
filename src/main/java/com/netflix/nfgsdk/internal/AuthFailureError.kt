package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.reinitForVppa

/**
 * Decides what the user needs once the platform is up: to sign in, to pick a profile, or nothing
 * because the selected profile may play. checkUserAuth picks the online or the offline one.
 */
abstract class AuthFailureError(
    protected val context: Context,
    protected val gameAppContext: GameAppContext,
    protected val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val session: com.netflix.nfgsdk.internal.h.NoConnectionError
) {
    /** Where the check ends. */
    interface AuthFailureError_2 {
        /** The selected profile may play. */
        fun onAuthenticated()

        /** The user is signed in but must pick a profile. */
        fun onProfileRequired()

        fun onAuthFailed(status: Status)
    }

    abstract fun checkAuth(callback: AuthFailureError_2)

    /**
     * The selected profile may play in this run. The first time in a run the listeners hear of it
     * as a profile change, so the game learns the profile and a game session starts.
     */
    protected fun activateProfile(callback: AuthFailureError_2) {
        val agent = userAgent as UserAgentImpl
        if (!agent.isCurrentProfileActivated()) {
            agent.manager.activate()
            reinitForVppa.notifyProfileChange(agent.mainHandler, agent.statusListeners, true)
        }
        callback.onAuthenticated()
    }
}
