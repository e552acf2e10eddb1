/*
 * Supplies the APP_AUTH pieces that BaseRequestHandler.execute calls in order: app entity auth
 * data from the entity config, a factory built from an SSO token response for the entity identity,
 * and the reauthentication send. execute may call sendRequest a second time after an IOException.
 */
package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.c.send;
import com.netflix.msl.c.valueOf;
import com.netflix.msl.c.values;
import com.netflix.msl.client.d.Request$ResourceLocationType;

import java.io.IOException;

final class DefaultRequestHandler extends BaseRequestHandler {
    DefaultRequestHandler(com.netflix.msl.client.JSONException client) {
        super(client);
    }

    @Override
    protected final values getScheme() {
        // The base class stores createEntityAuthFactory() in its factory map under this key.
        return valueOf.APP_AUTH;
    }

    @Override
    protected final com.netflix.msl.c.JSONException createEntityAuthFactory() {
        // The token comes from the same client.entityConfig().identity() call the base
        // class reads as identity.
        final RenewSSOTokenResponse ssoResponse = new RenewSSOTokenResponse(client.entityConfig().identity());
        return new send(ssoResponse);
    }

    /**
     * Called by execute before any request is built, so its checked exceptions abort
     * reauthentication before anything is sent.
     */
    @Override
    protected final com.netflix.msl.c.NoConnectionError createEntityAuthData() throws MslEntityAuthException, MslCryptoException {
        return com.netflix.msl.client.j.AuthFailureError.appAuthData(client.entityConfig());
    }

    @Override
    protected final void sendRequest(com.netflix.msl.g.valueOf userIdToken, com.netflix.msl.client.NoConnectionError mslContext, String esnPrefix) throws MslErrorException, IOException, MslException {
        // The master token is read from the store again here on each attempt rather than passed in
        // from execute's earlier check.
        final com.netflix.msl.f.AuthFailureError userAuthData = new com.netflix.msl.f.AuthFailureError(client.mslContext(),
                client.store().masterToken(), userIdToken, client.entityConfig().identity(), null);
        // A new sender is built on every call, so execute's retry also gets fresh user auth data
        // and a fresh sender.
        new Request$ResourceLocationType(client).sendReauthentication(mslContext, esnPrefix, userAuthData);
    }
}
