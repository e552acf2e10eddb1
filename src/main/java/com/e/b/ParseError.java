package com.e.b;

/**
 * Shared state of the character decoders in NgpLogoutSelections and Request: the lock they hold
 * and the index they step through the characters with. It keeps no table and decodes nothing.
 */
public final class ParseError {
    public static final Object AuthFailureError = new Object();

    public static int NoConnectionError;

    private ParseError() {
    }
}
