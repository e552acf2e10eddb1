package com.netflix.games.a

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.a.PlayerClient.PlayerResult
import com.netflix.games.a.PlayerClient.PlayersResult
import com.netflix.nfgsdk.internal.graphql.data.Logger

/**
 * The player service: looks players up by id with the NgpPublicUsers query, through the GraphQL
 * repository that [repository] gives, or null before the platform is up.
 */
internal class ServerError(
    private val repository: () -> com.netflix.nfgsdk.internal.graphql.d.NoConnectionError?,
) {
    /**
     * Each answered id maps to its player, or to NOT_FOUND or UNAVAILABLE when the look-up of
     * that id failed.
     */
    suspend fun getPlayers(
        playerIds: Set<PlayerId>
    ): com.netflix.games.AuthFailureError<PlayersResult, NoConnectionError> {
        val repo = repository() ?: return com.netflix.games.AuthFailureError.ParseError(
            NoConnectionError.ParseError(IllegalStateException("platform not initialized"))
        )
        val response = try {
            repo.query(Logger(playerIds.map { it.value }))
        } catch (e: ApolloNetworkException) {
            return com.netflix.games.AuthFailureError.ParseError(NoConnectionError.JSONException(e))
        } catch (e: ApolloException) {
            return com.netflix.games.AuthFailureError.ParseError(NoConnectionError.ParseError(e))
        }
        val errors = response.errors
        if (!errors.isNullOrEmpty()) {
            return com.netflix.games.AuthFailureError.ParseError(NoConnectionError.AuthFailureError(errors.map { it.message }))
        }
        val users = response.data?.ngpPublicUsers
            ?: return com.netflix.games.AuthFailureError.ParseError(NoConnectionError.NetworkError)
        val players = users.mapNotNull { user ->
            user.onNGPPublicUser?.let {
                it.id to PlayerResult.Success(AuthFailureError(it.id, it.publicIdentity?.handle?.fullHandle))
            } ?: user.onNGPPublicUserNotFoundError?.let {
                it.userId to PlayerResult.Failure(PlayerResult.Status.NOT_FOUND)
            } ?: user.onNGPPublicUserLookupError?.let {
                it.userId to PlayerResult.Failure(PlayerResult.Status.UNAVAILABLE)
            }
        }.toMap()
        return com.netflix.games.AuthFailureError.NetworkError(PlayersResult.Success(players))
    }

    sealed interface NoConnectionError {
        /**
         * The request did not reach the server or its answer did not come back.
         */
        data class JSONException(val cause: ApolloNetworkException) : NoConnectionError

        /**
         * The server answered with errors.
         */
        data class AuthFailureError(val messages: List<String>) : NoConnectionError

        /**
         * The server answered with no data.
         */
        object NetworkError : NoConnectionError {
            override fun toString(): String = "NetworkError"
        }

        /**
         * Anything else; an IllegalStateException when the platform is not up.
         */
        data class ParseError(val cause: Throwable) : NoConnectionError
    }
}
