/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * The entity authentication schemes the SDK adds.
 */
public final class valueOf extends values {
    /** Application authentication (AppAuthData). */
    public static final values APP_AUTH = new valueOf("Request$ResourceLocationType");
    /** Entity authentication data carried under a master token (c.Request). */
    public static final values MASTER_TOKEN_PROTECTED = new valueOf("AuthFailureError");

    private valueOf(final String name) {
        super(name);
    }
}
