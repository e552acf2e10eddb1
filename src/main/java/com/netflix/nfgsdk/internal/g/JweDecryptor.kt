package com.netflix.nfgsdk.internal.g

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

/**
 * Class which handles decrypting encrypted JWE tokens. Currently only supports GCM.
 *
 */
internal object JweDecryptor : (String, Key) -> AuthFailureError {
    private val base64Decoder = Base64Decoder

    /**
     * A encrypted JWE token is turned into Game Data
     *
     * @param encryptedJWT  The encrypted Game Data token
     * @param secret        The key used for decryption
     * @return              The decrypted Game Data
     */
    fun decrypt(encryptedJWT: String, secret: Key): AuthFailureError {
        val parts = encryptedJWT.split(".")

        // Only parts 0, 2, 3 and 4 are read. Any parts past the fifth are ignored.
        if (parts.size < 5) {
            // Expecting at least five parts, the 5th being the authentication tag
            throw IllegalArgumentException("JWE encrypted key is malformed")
        }

        // The header is authenticated as its raw encoded text, so any change to that text makes
        // decryption fail.
        val cipherSuite = parts[0].toByteArray()
        val iv = base64Decoder(parts[2].decodeBase64())
        val kmgm = base64Decoder(parts[3].decodeBase64())
        val authTag = base64Decoder(parts[4].decodeBase64())

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the tag length in bits, which expects a 16-byte tag.
        cipher.init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(128, iv))
        cipher.updateAAD(cipherSuite)

        // The JCE GCM cipher expects the tag after the ciphertext. doFinal throws
        // AEADBadTagException if authentication fails.
        val gameDataJSON = cipher.doFinal(kmgm + authTag).decodeToString()
        return AuthFailureError.fromJson(JSONObject(gameDataJSON))
    }

    override fun invoke(encryptedJWT: String, secret: Key): AuthFailureError = decrypt(encryptedJWT, secret)
}
