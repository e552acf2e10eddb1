package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle request.
 */
enum class JSONException {
    Ok,
    Unknown,
}
