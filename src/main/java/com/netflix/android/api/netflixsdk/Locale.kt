package com.netflix.android.api.netflixsdk

/**
 * The game's text locale. Any part may be left out.
 */
class Locale(
    val language: String?,
    val country: String?,
    val variant: String?,
)
