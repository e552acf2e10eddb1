package com.netflix.android.api.player

/**
 * Outcome of a player identity request as a whole.
 */
enum class RequestStatus {
    OK,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_LIMIT_EXCEEDED,
    ERROR_UNKNOWN,
}
