/*
 * Wraps a player id string that parse has checked to be non-blank, returning either the id or a
 * Blank error in the result type.
 */
package com.netflix.games.a

@JvmInline
internal value class PlayerId private constructor(val value: String) {
    sealed interface PlayerIdError {
        object Blank : PlayerIdError {
            override fun toString(): String {
                return "Blank"
            }
        }
    }

    companion object {
        @JvmStatic
        fun parse(value: String): com.netflix.games.AuthFailureError<PlayerId, PlayerIdError> = when {
            // isBlank also rejects whitespace-only input such as "  ".
            value.isBlank() -> com.netflix.games.AuthFailureError.ParseError(PlayerIdError.Blank)
            else -> com.netflix.games.AuthFailureError.NetworkError(PlayerId(value))
        }
    }
}
