package com.netflix.mediaclient.service.user

import android.content.Context
import java.util.Locale

/**
 * The locale the SDK's screens speak to the user in: the app's locale when it is first asked for,
 * kept until the user signs out (NoConnectionError), so one session keeps one locale.
 */
class UserLocaleRepository private constructor(private val context: Context) {

    /** One user locale: its language tag and the locale itself. */
    class UserLocale(private val locale: Locale) {
        fun NoConnectionError(): String = locale.toLanguageTag()

        fun ParseError(): Locale = locale
    }

    @Volatile
    private var current: UserLocale? = null

    fun AuthFailureError(): UserLocale =
        current ?: UserLocale(appLocale()).also { current = it }

    /** Forgets the locale, so the next user gets the app's locale of that time. */
    fun NoConnectionError() {
        current = null
    }

    private fun appLocale(): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales.get(0)
    }

    companion object {
        @Volatile
        private var instance: UserLocaleRepository? = null

        @JvmStatic
        fun ParseError(context: Context): UserLocaleRepository =
            instance ?: synchronized(this) {
                instance ?: UserLocaleRepository(context.applicationContext).also { instance = it }
            }
    }
}
