/*
 * Defines the player lookup contract. getCurrentPlayer answers directly with an AuthFailureError
 * or null, while getPlayers reports a PlayersResult through a callback. Both result hierarchies
 * are sealed with Success and Failure cases. Each case fixes the fields it does not carry, so
 * callers may branch on the type, on status, or on whether the payload is null.
 */
package com.netflix.games.a

import com.netflix.games.util.Callback

public interface PlayerClient {

    public fun getCurrentPlayer(): AuthFailureError?

    public fun getPlayers(playerIds: List<String>, callback: Callback<PlayersResult>)

    public sealed interface PlayersResult {
        public enum class Status(private val code: Int) {
            OK(0),
            ERROR_UNKNOWN(1000),
            ERROR_LIMIT_EXCEEDED(1002),
            ERROR_NETWORK(1003),
            ERROR_PLATFORM_NOT_INITIALIZED(1004)
        }

        public val status: Status
        // Non-null for Success and null for Failure, because each case overrides it that way.
        public val players: Map<String, PlayerResult>?
        public val errorMessage: String?

        public data class Success(
            override val players: Map<String, PlayerResult>,
        ) : PlayersResult {
            override val status: Status = Status.OK
            override val errorMessage: String? = null
        }

        public data class Failure(
            override val status: Status,
            override val errorMessage: String?,
        ) : PlayersResult {
            override val players: Map<String, PlayerResult>? = null
        }
    }

    public sealed interface PlayerResult {
        public enum class Status(private val code: Int) {
            OK(0),
            NOT_FOUND(1),
            UNAVAILABLE(2)
        }

        public val status: Status
        public val player: AuthFailureError?

        public data class Success(
            override val player: AuthFailureError
        ) : PlayerResult {
            // Success always reports OK, so an OK status paired with a null player can only come
            // from a Failure built with OK.
            override val status: Status = Status.OK
        }

        public data class Failure(
            override val status: Status
        ) : PlayerResult {
            /**
             * Failure carries only a status, and its player is always null.
             */
            override val player: AuthFailureError? = null
        }
    }

}
