package com.netflix.games.e

import android.content.Context
import android.preference.PreferenceManager
import com.netflix.games.NoConnectionError.Companion.ParseError as getOrNull

/**
 * The token store: keeps the last push token in the SDK's preferences under "nf_push_token", where
 * the SDK reads it back to send it again when the platform starts and when the profile changes.
 */
internal class MessagingStore(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getToken(): com.netflix.games.AuthFailureError<MessagingToken, MessagingStoreError> =
        preferences.getString(KEY, null)?.let { MessagingToken.create(it).getOrNull() }
            ?.let { com.netflix.games.AuthFailureError.NetworkError(it) }
            ?: com.netflix.games.AuthFailureError.ParseError(MessagingStoreError.NoToken)

    fun saveToken(token: MessagingToken): com.netflix.games.AuthFailureError<Unit, MessagingStoreError> =
        if (preferences.edit().putString(KEY, token.value).commit()) {
            com.netflix.games.AuthFailureError.NetworkError(Unit)
        } else {
            com.netflix.games.AuthFailureError.ParseError(MessagingStoreError.NotSaved)
        }

    sealed interface MessagingStoreError {
        object NoToken : MessagingStoreError {
            override fun toString(): String = "NoToken"
        }

        object NotSaved : MessagingStoreError {
            override fun toString(): String = "NotSaved"
        }
    }

    private companion object {
        const val KEY = "nf_push_token"
    }
}
