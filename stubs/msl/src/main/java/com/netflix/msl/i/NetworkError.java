/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.i;

import java.util.Base64;

/**
 * Base64 text of binary data, and back.
 */
public final class NetworkError {
    private NetworkError() {
    }

    public static String encode(final byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * @throws IllegalArgumentException when the text is not Base64
     */
    public static byte[] decode(final String text) {
        return Base64.getDecoder().decode(text);
    }
}
