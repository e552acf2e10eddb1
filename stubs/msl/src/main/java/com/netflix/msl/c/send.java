/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * Factory for application authentication (AppAuthData), over the SDK's response object.
 */
public final class send extends JSONException {
    private final Object response;

    public send(final Object response) {
        super(valueOf.APP_AUTH);
        this.response = response;
    }
}
