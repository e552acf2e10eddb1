/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

public class MslMasterTokenException extends MslException {
    public MslMasterTokenException(final String message) {
        super(message);
    }
}
