package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The offline check: a selected profile holding the play token of an earlier access check may
 * play; anything else needs the network.
 */
class valueOf(
    context: Context,
    gameAppContext: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    session: com.netflix.nfgsdk.internal.h.NoConnectionError
) : AuthFailureError(context, gameAppContext, platform, userAgent, session) {

    override fun checkAuth(callback: AuthFailureError_2) {
        if (userAgent.userState == UserAgent.UserState.ProfileSelected && session.offlineToken != null) {
            activateProfile(callback)
        } else {
            callback.onAuthFailed(NetflixStatus(StatusCode.NO_CONNECTIVITY))
        }
    }
}
