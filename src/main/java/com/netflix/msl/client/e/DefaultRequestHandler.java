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
    protected final values getResourceType() {
        // The base class stores createResponse() in its responses map under this key.
        return valueOf.Request$ResourceLocationType;
    }

    @Override
    protected final com.netflix.msl.c.JSONException createResponse() {
        // The token comes from the same client.entityConfig().identity() call the base
        // class reads as masterToken.
        final RenewSSOTokenResponse ssoResponse = new RenewSSOTokenResponse(client.entityConfig().identity());
        return new send(ssoResponse);
    }

    @Override
    protected final com.netflix.msl.c.NoConnectionError createErrorInfo() throws MslEntityAuthException, MslCryptoException {
        return com.netflix.msl.client.j.AuthFailureError.toEventAdded(client.entityConfig());
    }

    @Override
    protected final void sendRequest(com.netflix.msl.g.valueOf header, com.netflix.msl.client.NoConnectionError muteError, String esnPrefix) throws MslErrorException, IOException, MslException {
        // The last constructor argument is always null here.
        final com.netflix.msl.f.AuthFailureError request = new com.netflix.msl.f.AuthFailureError(client.mslContext(),
                client.store().masterToken(), header, client.entityConfig().identity(), null);
        // A new sender is built per call. When the base class retries after an IOException, the
        // second attempt uses a fresh one.
        new Request$ResourceLocationType(client).AuthFailureError(muteError, esnPrefix, request);
    }
}
