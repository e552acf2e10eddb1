/*
 * Runs the online check behind checkAuth and ends it on the AuthFailureError_2 callback. checkAuth
 * branches on the user agent's state. With a profile selected, it first asks whether another game
 * signed out. checkAccess then sends the check-access mutation with the session's offline token
 * and the profile's gamer access token, and maps the granted, limits-exceeded and denied replies
 * onto the callback. The session's offline token is read for each request and overwritten by each
 * grant, so one successful check feeds the next.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentStatus
import com.netflix.mediaclient.service.user.errorsStatus
import com.netflix.mediaclient.service.user.failureStatus
import com.netflix.mediaclient.service.user.request
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError as NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction

/**
 * The online check. Signed out: the single sign-on flow starts, and the user agent opens the next
 * screen. Signed in with a profile: a sign-out made by another game signs this one out too;
 * otherwise the service checks the profile's access, renews its gamer access token and grants a
 * play token, which is kept for playing offline later.
 */
class ServerError(
    context: Context,
    gameAppContext: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    session: com.netflix.nfgsdk.internal.h.NoConnectionError
) : AuthFailureError(context, gameAppContext, platform, userAgent, session) {

    override fun checkAuth(callback: AuthFailureError_2) {
        // NotSignedIn starts the sign-on flow and leaves the callback uncalled. NoProfileSelected
        // asks for a profile at once. Any other state goes through the shared logout check, and
        // only a false answer reaches checkAccess.
        when (userAgent.userState) {
            UserAgent.UserState.NotSignedIn -> userAgent.startSsoFlow()
            UserAgent.UserState.NoProfileSelected -> callback.onProfileRequired()
            else -> userAgent.performSharedLogoutCheck { loggedOutElsewhere ->
                if (loggedOutElsewhere) userAgent.requestSharedLogout() else checkAccess(callback)
            }
        }
    }

    private fun checkAccess(callback: AuthFailureError_2) {
        val mutation = NgpCheckAccessMutation(session.offlineToken, userAgent.currentProfile?.gamerAccessToken)
        val repository = userAgent.graphQLRepository()
        // The mutation runs in the first lambda and the second lambda gets its Result. On a
        // failure, getOrElse returns early through accessUnknown, so the branches below only see a
        // response.
        Handler(Looper.getMainLooper()).request({ repository.mutate(mutation) }) { result ->
            val response = result.getOrElse { return@request accessUnknown(callback, it) }
            val check = response.data?.ngpCheckAccess
            val granted = check?.onNGPAccess
            val denied = check?.onNGPAccessDeniedError
            when {
                granted != null -> {
                    val limits = granted.limits.onNGPLimits
                    // A grant without limits counts as over its limits. The exceeded error's
                    // localized text, or null, becomes the SERVER_ERROR message.
                    if (limits == null) {
                        val exceeded = granted.limits.onNGPLimitsExceededError
                        callback.onAuthFailed(UserAgentStatus(StatusCode.SERVER_ERROR, exceeded?.localizedString?.value))
                    } else {
                        // The new token is stored before activateProfile, so the session already
                        // holds it when onAuthenticated runs.
                        session.offlineToken = limits.ngpToken
                        activateProfile(callback)
                    }
                }
                denied != null -> onDenied(callback, denied.action, denied.localizedString?.value)
                else -> callback.onAuthFailed(errorsStatus(response))
            }
        }
    }

    private fun onDenied(callback: AuthFailureError_2, action: AccessDeniedErrorAction, message: String?) {
        Log.i(TAG, "access denied: $action")
        // FORCE_LOGOUT signs out with the MSL reason and leaves the callback uncalled. Any action
        // other than the two named fails with the server's message, or with the action's raw value
        // when there is no message.
        when (action) {
            AccessDeniedErrorAction.FORCE_LOGOUT -> userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.MSL, null)
            AccessDeniedErrorAction.PROFILE_RESELECTION_REQUIRED -> callback.onProfileRequired()
            else -> callback.onAuthFailed(UserAgentStatus(StatusCode.SERVER_ERROR, message ?: action.rawValue))
        }
    }

    /** The service could not be reached: the offline rule decides. */
    private fun accessUnknown(callback: AuthFailureError_2, failure: Throwable) {
        Log.i(TAG, "access check failed: $failure")
        // Only a network exception hands the check to the checker valueOf builds from the same
        // arguments. Any other failure fails the check.
        if (failure is ApolloNetworkException) {
            valueOf(context, gameAppContext, platform, userAgent, session).checkAuth(callback)
        } else {
            callback.onAuthFailed(failureStatus(failure))
        }
    }

    private companion object {
        const val TAG = "nf_onlineAuth"
    }
}
