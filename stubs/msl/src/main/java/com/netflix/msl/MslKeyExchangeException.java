/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(final String message) {
        super(message);
    }
}
