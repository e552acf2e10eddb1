package com.netflix.mediaclient.util

import android.net.Uri
import java.util.Locale

/**
 * Builds the URLs of the help and legal pages the menu opens.
 */
object reportOnDiscreteEvent {
    /**
     * The page in the user's language: the URL with a locale parameter (the default locale's
     * language tag) unless it names one already.
     */
    @JvmStatic
    fun withLocale(url: String): String {
        val uri = Uri.parse(url)
        if (uri.getQueryParameter(PARAM_LOCALE) != null) {
            return url
        }
        return uri.buildUpon().appendQueryParameter(PARAM_LOCALE, Locale.getDefault().toLanguageTag()).build().toString()
    }

    private const val PARAM_LOCALE = "locale"
}
