package com.netflix.nfgsdk.internal.g

import okio.ByteString

/**
 * Turns a Base64-decoded JWE part into bytes, rejecting parts that could not be decoded.
 */
internal object Base64Decoder : (ByteString?) -> ByteArray {

    /**
     * decodeBase64 gives null for invalid Base64, and that null is raised here as an
     * IllegalArgumentException.
     */
    override fun invoke(encryptedPart: ByteString?): ByteArray {
        return encryptedPart?.toByteArray() ?: throw IllegalArgumentException(
            "JWE encrypted part could not be decoded. JWE key is malformed."
        )
    }
}
