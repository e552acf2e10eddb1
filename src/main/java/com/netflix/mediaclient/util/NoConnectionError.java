package com.netflix.mediaclient.util;

/**
 * Byte helpers.
 */
public final class NoConnectionError {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private NoConnectionError() {
    }

    /** The bytes as lower-case hex, two characters a byte. */
    public static String NetworkError(final byte[] bytes) {
        final char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
