package com.netflix.mediaclient.util;

/**
 * Build flags.
 */
public final class NetworkError {
    /** Whether this is a debug build: debug builds honour the developer preferences. */
    public static boolean NetworkError = false;

    private NetworkError() {
    }
}
