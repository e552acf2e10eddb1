/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.b;

/**
 * The error header of a reply: the internal error code, its message and the response code. The
 * stand-in exchanges plain bodies, so it never builds one from a reply.
 */
public final class NetworkError {
    private final int internalCode;
    private final String message;
    private final Code responseCode;

    public NetworkError(final int internalCode, final String message, final Code responseCode) {
        this.internalCode = internalCode;
        this.message = message;
        this.responseCode = responseCode;
    }

    /** The internal error code. */
    public int internalCode() {
        return internalCode;
    }

    /** The error message, or null. */
    public String errorMessage() {
        return message;
    }

    public Code responseCode() {
        return responseCode;
    }

    /**
     * A response code.
     */
    public static final class Code {
        private final int value;

        public Code(final int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
