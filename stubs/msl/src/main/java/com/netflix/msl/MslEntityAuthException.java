/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(final String message) {
        super(message);
    }
}
