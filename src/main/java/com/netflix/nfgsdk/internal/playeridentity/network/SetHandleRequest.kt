/*
 * Sends a handle-setting mutation and reduces the reply to a status, a full handle and an alert.
 * Only the success variant gives Ok. Otherwise the first alert found among the validation,
 * moderation and unavailable variants is returned, checked in that order. Any ApolloException,
 * including one thrown by dataAssertNoErrors, is logged and turned into Unknown with neither
 * handle nor alert.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.dumpExlusiveSessions as UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.JSONException

/**
 * Sets the current profile's public handle. Ok with the full handle the service gave; Unknown with
 * the service's alert when the handle is invalid, moderated or taken, or without one when the
 * request failed.
 */
class SetHandleRequest(private val userAgent: UserAgent, private val handle: String) {

    data class Result(private val status: JSONException, private val fullHandle: String?, private val alert: AlertFields?) {
        fun status(): JSONException = status

        fun alert(): AlertFields? = alert
    }

    suspend fun execute(): Result {
        return try {
            val response = userAgent.graphQLRepository().mutate(UpiSetHandleMutation(handle))
            val result = response.dataAssertNoErrors.upiSetHandle
            val success = result?.onUPISetHandleSuccess
            if (success != null) {
                // success.handle may be null, so an Ok result can still carry a null fullHandle.
                Result(JSONException.Ok, success.handle?.fullHandle, null)
            } else {
                // The elvis chain takes the validation alert first, then moderation, then
                // unavailable. When result is null or matches none of them, alert ends up null.
                val alert = result?.onUPIHandleValidationError?.alert?.alertFields
                    ?: result?.onUPIHandleModerationError?.alert?.alertFields
                    ?: result?.onUPIHandleUnavailableError?.alert?.alertFields
                Result(JSONException.Unknown, null, alert)
            }
        } catch (e: ApolloException) {
            // localizedMessage may be null, and string concatenation then logs the text "null".
            Log.e(TAG, "upiSetHandle failed: " + e.localizedMessage)
            Result(JSONException.Unknown, null, null)
        }
    }

    private companion object {
        const val TAG = "nf_setHandle"
    }
}
