/*
 * Sends the logout mutation and reduces the reply to a message and a status passed to done. The
 * message is the service's success message on success, the failure reason on refusal, and null
 * when the request throws or the reply has neither branch. The reply is handled on a main-looper
 * handler.
 */
package com.netflix.mediaclient.service.user.e

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentStatus
import com.netflix.mediaclient.service.user.errorsStatus
import com.netflix.mediaclient.service.user.failureStatus
import com.netflix.mediaclient.service.user.request
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError as GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.eventAdded as NgpLogoutMutation

/**
 * Tells the service the user signs out. The callback, when there is one, gets the service's
 * message and the outcome on the main thread.
 */
class NetworkError(private val repository: GraphQLRepository, private val callback: NoConnectionError?) {
    /**
     * The listener for how a logout request went; the class may be given null for no listener.
     */
    fun interface NoConnectionError {
        fun onLogoutDone(message: String?, status: Status)
    }

    fun send() {
        Handler(Looper.getMainLooper()).request({ repository.mutate(NgpLogoutMutation()) }) { result ->
            val response = result.getOrElse { return@request done(null, failureStatus(it)) }
            val logout = response.data?.ngpLogout
            when {
                // The success branch is checked first; a refusal uses its reason both as the
                // message and as the SERVER_ERROR status text.
                logout?.onNGPLogoutSuccess != null -> done(logout.onNGPLogoutSuccess.message, CommonStatus.OK)
                logout?.onNGPLogoutFailure != null -> done(
                    logout.onNGPLogoutFailure.reason,
                    UserAgentStatus(StatusCode.SERVER_ERROR, logout.onNGPLogoutFailure.reason)
                )
                else -> done(null, errorsStatus(response))
            }
        }
    }

    /**
     * Every outcome is logged and, when a callback exists, reported through it.
     */
    private fun done(message: String?, status: Status) {
        Log.d("nf_userAgent_logout", "logout request done: $status $message")
        callback?.onLogoutDone(message, status)
    }
}
