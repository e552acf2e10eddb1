package com.netflix.android.api.netflixsdk

/**
 * The user state sent to the game on each change: the profile now in use and the one before it,
 * either null when there is none.
 */
class NetflixSdkState(
    val currentProfile: String?,
    val previousProfile: String?,
)
