package com.netflix.games.e

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Builds the messaging client. Requests go out through the user agent's GraphQL repository once
 * the platform holds one.
 */
internal object AuthFailureError {
    @JvmStatic
    fun createMessagingClient(
        context: Context,
        logger: com.netflix.games.b.NoConnectionError,
        agents: com.netflix.mediaclient.service.AuthFailureError,
    ): JSONException = NoConnectionError(
        MessagingStore(context),
        MessagingService(context) { agents.getAgent(UserAgent::class.java)?.graphQLRepository() },
        EventSender(context, logger),
        logger,
    )
}
