package com.e.b;

/**
 * Shared state of the string decoder in ValidateInputRejected.java: its lock, its loop index and
 * the working character it keeps between steps.
 */
public final class EventSender {
    public static final Object ParseError = new Object();
    public static int NetworkError;
    public static char JSONException;

    private EventSender() {
    }
}
