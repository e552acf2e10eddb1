package com.netflix.mediaclient.b;

/**
 * Looks up the classes the code names through a hidden table. The table and its decoder are not
 * part of the given files and none is written here, so every lookup fails.
 */
public final class ServerError {
    private ServerError() {
    }

    public static Object JSONException(final int a, final int b, final char c) {
        throw new IllegalStateException("hidden class table not available");
    }
}
