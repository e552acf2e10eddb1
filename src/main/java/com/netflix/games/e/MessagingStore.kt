package com.netflix.games.e

import android.content.Context
import com.netflix.games.NoConnectionError.Companion.getOrNull
import com.netflix.mediaclient.util.init

/**
 * The token store: keeps the last push token in the SDK's preferences under "nf_push_token", where
 * the SDK reads it back to send it again when the platform starts and when the profile changes.
 */
internal class MessagingStore(private val context: Context) {
    fun getToken(): com.netflix.games.AuthFailureError<MessagingToken, MessagingStoreError> =
        init.getStringPref(context, KEY, null)?.let { MessagingToken.create(it).getOrNull() }
            ?.let { com.netflix.games.AuthFailureError.NetworkError(it) }
            ?: com.netflix.games.AuthFailureError.ParseError(MessagingStoreError.NoToken)

    fun saveToken(token: MessagingToken): com.netflix.games.AuthFailureError<Unit, MessagingStoreError> {
        init.putStringPref(context, KEY, token.value)
        return com.netflix.games.AuthFailureError.NetworkError(Unit)
    }

    sealed interface MessagingStoreError {
        object NoToken : MessagingStoreError {
            override fun toString(): String = "NoToken"
        }
    }

    private companion object {
        const val KEY = "nf_push_token"
    }
}
