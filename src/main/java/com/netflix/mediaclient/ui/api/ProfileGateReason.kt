package com.netflix.mediaclient.ui.api

/**
 * Why the profile gate is shown.
 */
enum class ProfileGateReason {
    /** The user was just signed in with a single sign-on token from another game. */
    ssoTokenSignIn,

    /** The user is signed in but has no profile selected, or the service asks for another one. */
    profileRequired
}
