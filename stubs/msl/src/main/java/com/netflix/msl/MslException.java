/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * Base of the library's checked failures. Each carries the error it stands for, when there is one.
 */
public class MslException extends Exception {
    private final ParseError error;

    public MslException(final ParseError error, final String message, final Throwable cause) {
        super(error == null ? message : message == null ? error.toString() : error + ": " + message, cause);
        this.error = error;
    }

    public MslException(final String message) {
        this(null, message, null);
    }

    /** The error this failure stands for, or null. */
    public ParseError getError() {
        return error;
    }
}
