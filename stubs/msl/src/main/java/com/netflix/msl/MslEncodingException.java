/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

public class MslEncodingException extends MslException {
    public MslEncodingException(final ParseError error, final String details, final Throwable cause) {
        super(error, details, cause);
    }
}
