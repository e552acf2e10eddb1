package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

/**
 * Builds the player client over the user agent's current profile and the agent's GraphQL
 * repository.
 */
internal class NoConnectionError {
    companion object ParseError {
        @JvmStatic
        fun createPlayerClient(
            userAgent: UserAgent,
            agent: com.netflix.mediaclient.service.ParseError,
            localizer: com.netflix.mediaclient.util.l10n.ParseError,
            logger: com.netflix.games.b.NoConnectionError,
        ): PlayerClient = PlayerClientImpl(values { userAgent.currentProfile }, ServerError { agent.graphQLRepository() }, logger)
    }
}
