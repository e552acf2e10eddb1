package com.netflix.nfgsdk.internal.m

/**
 * Outcome of a request for an auto-login token.
 */
enum class NetworkError {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
