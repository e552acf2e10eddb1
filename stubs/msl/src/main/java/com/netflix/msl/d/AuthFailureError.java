/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.d;

/**
 * The key exchange scheme the SDK adds.
 */
public final class AuthFailureError extends ParseError {
    public static final ParseError AuthFailureError = new AuthFailureError("AuthFailureError");

    private AuthFailureError(final String name) {
        super(name);
    }
}
