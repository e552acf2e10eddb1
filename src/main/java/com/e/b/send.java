package com.e.b;

/**
 * Shared state of the pair-table string decoder in ErrorOccurred.java: its lock, its loop index
 * and the working values it keeps between steps.
 */
public final class send {
    public static final Object ServerError = new Object();
    public static int ParseError;
    public static int NoConnectionError;
    public static int AuthFailureError;
    public static int JSONException;
    public static int Request$ResourceLocationType;
    public static int NetworkError;
    public static int valueOf;

    private send() {
    }
}
