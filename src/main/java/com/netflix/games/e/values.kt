package com.netflix.games.e

/**
 * The notification manager: tells whether the user lets the app show notifications.
 */
internal interface values {
    fun areNotificationsEnabled(): com.netflix.games.AuthFailureError<Boolean, NetworkError>

    sealed interface NetworkError {
        /**
         * The query threw [cause].
         */
        data class JSONException(val cause: Throwable) : NetworkError
    }
}
