package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.JSONException

/**
 * Asks the service whether a public handle is free for the current profile. Ok when it is; Unknown
 * with the service's alert when it is taken or not allowed, or without one when the request failed.
 */
class CheckHandleAvailabilityRequest(private val userAgent: UserAgent, private val handle: String) {

    data class Result(private val status: JSONException, private val alert: AlertFields?) {
        fun status(): JSONException = status

        fun alert(): AlertFields? = alert
    }

    suspend fun execute(): Result {
        return try {
            val response = userAgent.graphQLRepository().query(UpiHandleAvailabilityQuery(handle))
            val availability = response.dataAssertNoErrors.upiHandleAvailability
            when {
                availability?.onUPIHandleAvailable != null -> Result(JSONException.Ok, null)
                else -> Result(JSONException.Unknown, availability?.onUPIHandleUnavailableError?.alert?.alertFields)
            }
        } catch (e: ApolloException) {
            Log.e(TAG, "upiHandleAvailability failed: " + e.localizedMessage)
            Result(JSONException.Unknown, null)
        }
    }

    private companion object {
        const val TAG = "nf_handleAvailability"
    }
}
