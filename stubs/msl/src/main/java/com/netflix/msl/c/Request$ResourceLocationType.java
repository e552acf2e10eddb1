/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * Factory for entity authentication data under a master token (c.Request).
 */
public final class Request$ResourceLocationType extends JSONException {
    private final com.netflix.msl.g.NetworkError masterToken;

    public Request$ResourceLocationType(final com.netflix.msl.g.NetworkError masterToken) {
        super(valueOf.MASTER_TOKEN_PROTECTED);
        this.masterToken = masterToken;
    }
}
