/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

public class MslCryptoException extends MslException {
    public MslCryptoException(final ParseError error, final Throwable cause) {
        super(error, null, cause);
    }
}
