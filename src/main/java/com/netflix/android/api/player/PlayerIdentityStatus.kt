package com.netflix.android.api.player

/**
 * Outcome of the lookup of one player id.
 */
enum class PlayerIdentityStatus {
    OK,
    NOT_FOUND,
    UNAVAILABLE,
}
