/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * A state the code never expects to reach.
 */
public class MslInternalException extends RuntimeException {
    public MslInternalException(final String message) {
        super(message);
    }
}
