/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

/**
 * Errors of application authentication.
 */
public final class AuthFailureError {
    /** The HMAC over the application authentication data could not be computed. */
    public static final ParseError HMAC_ERROR = new ParseError("application authentication HMAC could not be computed");

    private AuthFailureError() {
    }
}
