package com.netflix.msl.client.a;

import android.content.Context;

import com.netflix.msl.client.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * The agent's tokens: the entity's master token, the user ID tokens by ESN prefix, and the crypto
 * context of each master token. A new store is empty; MSL exchanges fill it with what the remote
 * side issues, and the stand-in library issues nothing.
 */
public final class AuthFailureError {
    private final JSONException.Storage storage;
    private final JSONException.EsnProvider esnProvider;
    private final Context context;
    private com.netflix.msl.g.NetworkError masterToken;
    private final Map<String, com.netflix.msl.g.valueOf> userIdTokens = new HashMap<>();
    private final Map<com.netflix.msl.g.NetworkError, com.netflix.msl.a.values> cryptoContexts = new HashMap<>();

    public AuthFailureError(final JSONException.Storage storage, final JSONException.EsnProvider esnProvider, final Context context) {
        this.storage = storage;
        this.esnProvider = esnProvider;
        this.context = context;
    }

    /** The master token, or null. */
    public synchronized com.netflix.msl.g.NetworkError masterToken() {
        return masterToken;
    }

    /** The user ID token issued under the ESN prefix, or null. */
    public synchronized com.netflix.msl.g.valueOf userIdToken(final String esnPrefix) {
        return userIdTokens.get(esnPrefix);
    }

    /** The crypto context of the master token, or null. */
    public synchronized com.netflix.msl.a.values cryptoContext(final com.netflix.msl.g.NetworkError masterToken) {
        return cryptoContexts.get(masterToken);
    }
}
