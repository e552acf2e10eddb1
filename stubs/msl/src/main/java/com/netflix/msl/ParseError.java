/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * An error a library failure stands for.
 */
public final class ParseError {
    /** Entity authentication data could not be read. */
    public static final ParseError ENTITY_AUTH_PARSE_ERROR = new ParseError("entity authentication data could not be parsed");

    private final String message;

    ParseError(final String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
