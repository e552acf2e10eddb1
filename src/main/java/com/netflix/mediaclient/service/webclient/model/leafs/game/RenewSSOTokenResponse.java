package com.netflix.mediaclient.service.webclient.model.leafs.game;

/**
 * A renewed SSO token, and the clock the MSL code reads.
 */
public final class RenewSSOTokenResponse {
    private final String token;

    public RenewSSOTokenResponse(final String token) {
        this.token = token;
    }

    /** The current time, in milliseconds. */
    public static long NoConnectionError() {
        return System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "RenewSSOTokenResponse(token=" + (token == null ? null : "<" + token.length() + " chars>") + ")";
    }
}
