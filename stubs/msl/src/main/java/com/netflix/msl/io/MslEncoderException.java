/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.io;

/**
 * An object did not hold what was read from it.
 */
public class MslEncoderException extends Exception {
    public MslEncoderException(final String message) {
        super(message);
    }
}
