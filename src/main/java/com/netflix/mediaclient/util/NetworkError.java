package com.netflix.mediaclient.util;

/**
 * Build flags.
 */
public final class NetworkError {
    /** Whether this is a debug build: debug builds honour the developer preferences. */
    public static boolean NetworkError = false;

    private NetworkError() {
    }

    /** Turns debug behaviour off, as when the host turns the SDK's logs off. */
    public static void ServerError() {
        NetworkError = false;
    }
}
