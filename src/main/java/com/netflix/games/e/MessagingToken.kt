/*
 * Wraps a push token string so that only non-blank text gets through. The constructor is private,
 * so create is the only way to make one.
 */
package com.netflix.games.e

/**
 * A push token as the messaging client takes it: never blank.
 */
@JvmInline
internal value class MessagingToken private constructor(val value: String) {
    sealed interface MessagingTokenError {
        object Blank : MessagingTokenError {
            override fun toString(): String = "Blank"
        }
    }

    companion object {
        @JvmStatic
        fun create(value: String): com.netflix.games.AuthFailureError<MessagingToken, MessagingTokenError> = when {
            // isBlank also treats whitespace-only text as blank, so a token of three spaces is
            // refused.
            value.isBlank() -> com.netflix.games.AuthFailureError.ParseError(MessagingTokenError.Blank)
            else -> com.netflix.games.AuthFailureError.NetworkError(MessagingToken(value))
        }
    }
}
