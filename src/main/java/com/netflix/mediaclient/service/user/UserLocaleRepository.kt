package com.netflix.mediaclient.service.user

import android.content.Context
import java.util.Locale

/**
 * The locale the SDK's screens speak when the profile names no language: the device's locale as
 * it was when first asked for, kept until the user signs out.
 */
class UserLocaleRepository private constructor(private val context: Context) {
    class AppLocale(private val locale: Locale) {
        /** The locale as a language tag, such as "en-US". */
        fun languageTag(): String = locale.toLanguageTag()

        fun locale(): Locale = locale

        /** The locale's region, such as "US"; empty when it names none. */
        fun country(): String = locale.country
    }

    fun appLocale(): AppLocale = AppLocale(
        synchronized(Companion) { kept ?: context.resources.configuration.locales[0].also { kept = it } }
    )

    /** Forgets the kept locale. */
    fun clear() {
        synchronized(Companion) { kept = null }
    }

    companion object {
        private var kept: Locale? = null

        @JvmStatic
        fun getInstance(context: Context): UserLocaleRepository = UserLocaleRepository(context.applicationContext ?: context)
    }
}
