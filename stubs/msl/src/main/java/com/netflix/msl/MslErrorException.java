/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * The remote side answered with an error. Not an MslException: callers catch the two apart.
 */
public class MslErrorException extends Exception {
    public MslErrorException(final String message) {
        super(message);
    }
}
