/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.f;

/**
 * User authentication by the identity of a signed-in user, under the entity's master token and the
 * user's ID token.
 */
public final class AuthFailureError extends ParseError {
    private final com.netflix.msl.g.NetworkError masterToken;
    private final com.netflix.msl.g.valueOf userIdToken;
    private final String identity;
    private final Object data;

    /**
     * @param data further data of the scheme, or null
     */
    public AuthFailureError(final com.netflix.msl.i.AuthFailureError ctx, final com.netflix.msl.g.NetworkError masterToken,
                            final com.netflix.msl.g.valueOf userIdToken, final String identity, final Object data) {
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
        this.identity = identity;
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserAuthData(" + identity + ")";
    }
}
