package com.netflix.mediaclient.b

/**
 * Resolves a class whose name the SDK keeps encoded. The encoded names are not part of this
 * source and no decoder is written for them, so every call fails.
 */
object ServerError {
    @JvmStatic
    fun JSONException(a: Int, b: Int, c: Char): Class<*> =
        throw UnsupportedOperationException("encoded class name cannot be resolved")
}
