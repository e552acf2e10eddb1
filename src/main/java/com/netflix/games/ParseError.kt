package com.netflix.games

import android.content.Context

class ParseError private constructor(context: Context) {

    private val delegate = com.netflix.games.d.ParseError(context)

    /**
     * Returns the underlying [com.netflix.games.d.ParseError] instance.
     */
    internal fun delegate(): com.netflix.games.d.ParseError = delegate

    /**
     * Returns the [com.netflix.games.e.JSONException] provided by the underlying instance.
     */
    fun messagingClient(): com.netflix.games.e.JSONException = delegate.appServices

    /**
     * Returns the [com.netflix.games.a.PlayerClient] provided by the underlying instance.
     */
    fun playerClient(): com.netflix.games.a.PlayerClient = delegate.identityClient

    /**
     * Returns the [com.netflix.games.achievements.AchievementClient] provided by the underlying instance.
     */
    fun AuthFailureError(): com.netflix.games.achievements.AchievementClient = delegate.achievementClient

    companion object NoConnectionError {
        @Volatile
        private var instance: ParseError? = null

        /**
         * Returns the shared instance, creating it with [context] on first use.
         */
        @JvmStatic
        @Synchronized
        fun JSONException(context: Context): ParseError =
            instance ?: synchronized(this) {
                instance ?: ParseError(context).also { instance = it }
            }
    }
}
