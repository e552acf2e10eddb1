package com.netflix.games.e

import android.content.Context
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import com.netflix.nfgsdk.internal.graphql.data.init
import com.netflix.nfgsdk.internal.graphql.data.removeContext
import org.json.JSONObject

/**
 * The messaging service: registers the push token with the server (NgpRegisterPushConsent) while
 * notifications are on, revokes it (NgpRevokePushConsent) while they are off, and logs push events
 * to client logging. [repository] gives the GraphQL repository, or null before the platform is up.
 */
internal class MessagingService(
    private val context: Context,
    private val repository: () -> com.netflix.nfgsdk.internal.graphql.d.NoConnectionError?,
) {
    suspend fun sendToken(token: MessagingToken): com.netflix.games.AuthFailureError<Unit, MessagingServiceError> =
        consent { repo ->
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            repo.mutate(removeContext(token.value, version)).data?.registerPushConsent?.infos?.map { it?.success }
        }

    /**
     * Keeps the token on the device only: the server's consent for it is revoked.
     */
    suspend fun storeTokenLocally(token: MessagingToken): com.netflix.games.AuthFailureError<Unit, MessagingServiceError> =
        consent { repo -> repo.mutate(init(token.value)).data?.revokePushConsent?.infos?.map { it?.success } }

    /**
     * Logs the event with the tracking ids of the notification's payload.
     */
    fun handleEvent(messagingEvent: ParseError, jsonData: String): com.netflix.games.AuthFailureError<Unit, MessagingServiceError> {
        Logger.INSTANCE.logEvent(MessagingEventLogged(messagingEvent, com.netflix.nfgsdk.internal.i.NoConnectionError(jsonData)))
        return com.netflix.games.AuthFailureError.NetworkError(Unit)
    }

    private suspend fun consent(
        call: suspend (com.netflix.nfgsdk.internal.graphql.d.NoConnectionError) -> List<Boolean?>?
    ): com.netflix.games.AuthFailureError<Unit, MessagingServiceError> {
        val repo = repository() ?: return com.netflix.games.AuthFailureError.ParseError(MessagingServiceError.NotReady)
        val successes = try {
            call(repo)
        } catch (e: ApolloException) {
            return com.netflix.games.AuthFailureError.ParseError(MessagingServiceError.Failed(e))
        }
        return if (!successes.isNullOrEmpty() && successes.all { it == true }) {
            com.netflix.games.AuthFailureError.NetworkError(Unit)
        } else {
            com.netflix.games.AuthFailureError.ParseError(MessagingServiceError.Refused)
        }
    }

    private class MessagingEventLogged(
        private val messagingEvent: ParseError,
        private val trackingInfo: TrackingInfo,
    ) : DiscreteEvent() {
        init {
            addContextType("MessagingEvent")
        }

        override fun toJSONObject(): JSONObject = super.toJSONObject().also {
            ExtCLUtils.addObjectToJson(it, "messagingEvent", messagingEvent)
            ExtCLUtils.addObjectToJson(it, "trackingInfo", trackingInfo)
        }
    }

    sealed interface MessagingServiceError {
        /**
         * The platform is not up yet, so there is no repository to send with.
         */
        object NotReady : MessagingServiceError {
            override fun toString(): String = "NotReady"
        }

        data class Failed(val cause: ApolloException) : MessagingServiceError

        /**
         * The server answered without a success for the token.
         */
        object Refused : MessagingServiceError {
            override fun toString(): String = "Refused"
        }
    }
}
