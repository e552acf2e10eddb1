package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.c.EventSender;
import com.netflix.msl.c.Request;
import com.netflix.msl.c.Request$ResourceLocationType;
import com.netflix.msl.c.values;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.g.NetworkError;
import com.netflix.msl.g.valueOf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

abstract class BaseRequestHandler implements ParseError {
    protected com.netflix.msl.client.JSONException client;

    public BaseRequestHandler(com.netflix.msl.client.JSONException newClient) {
        this.client = newClient;
    }

    /**
     * For instance - valueOf.APP_AUTH for default(SSO) RequestHandler
     */
    protected abstract values getScheme();

    /**
     * Creates the entity authentication factory of the scheme.
     *
     * @return i.e.
     * {@link com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse} for default(SSO) RequestHandler
     */
    protected abstract com.netflix.msl.c.JSONException createEntityAuthFactory();

    /**
     * Creates the entity authentication data. Implementation varies for different requests.
     */
    protected abstract com.netflix.msl.c.NoConnectionError createEntityAuthData() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;

    /**
     * Sends request to MSL server of choice.
     */
    protected abstract void sendRequest(valueOf userIdToken, com.netflix.msl.client.NoConnectionError mslContext, String esnPrefix) throws MslErrorException, IOException, MslException;

    /**
     * The steps are checked in order: master token, ESN prefix, then the user ID token issued under
     * that prefix. If any is null, client.reportReauthNotStarted() is called and nothing is sent.
     */
    @Override
    public final void execute() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        final NetworkError masterToken = client.store().masterToken();
        if (masterToken == null) {
            client.reportReauthNotStarted();
            return;
        }
        final String esnPrefix = client.esnProvider().esnPrefix();
        if (esnPrefix == null) {
            client.reportReauthNotStarted();
            return;
        }
        final valueOf userIdToken = client.store().userIdToken(esnPrefix);
        if (userIdToken == null) {
            client.reportReauthNotStarted();
            return;
        }
        // Checked exceptions from createEntityAuthData propagate before any request is built or sent.
        final com.netflix.msl.c.NoConnectionError appAuthData = createEntityAuthData();
        final Request entityAuthData = new Request(client.mslContext(), masterToken, appAuthData, null);
        final com.netflix.msl.client.a.AuthFailureError store = new com.netflix.msl.client.a.AuthFailureError(client.storage(), client.esnProvider(), client.context());
        final String identity = client.entityConfig().identity();
        final com.netflix.msl.c.ParseError entityValidator = client.entityValidator();
        final Map entityAuthFactories = new HashMap();
        final String oldEsn = client.esnProvider().previousEsn(identity);
        new RenewSSOTokenResponse(oldEsn);
        entityAuthFactories.put(values.NoConnectionError, new EventSender(entityValidator, new com.netflix.mediaclient.util.values()));
        entityAuthFactories.put(com.netflix.msl.c.valueOf.MASTER_TOKEN_PROTECTED, new Request$ResourceLocationType(masterToken));
        // This is put after the two fixed keys. If a subclass returns one of those keys, its
        // factory replaces the fixed entry.
        entityAuthFactories.put(getScheme(), createEntityAuthFactory());
        final Map keyExchangeFactories = new HashMap();
        keyExchangeFactories.put(com.netflix.msl.d.AuthFailureError.AuthFailureError, new com.netflix.msl.Request(client.esnProvider()));

        final com.netflix.msl.client.NoConnectionError mslContext = com.netflix.msl.client.NoConnectionError.builder()
                .entityAuthData(entityAuthData).store(store).entityAuthFactories(entityAuthFactories)
                .keyExchangeFactories(keyExchangeFactories).context(client.context())
                .onSent(new ParseError() {
                    @Override
                    public final void execute() {
                        // This runs client.storage().clear() when the built
                        // context invokes the callback.
                        client.storage().clear();
                    }
                }).build();

        // Only an IOException gets exactly one retry, with the same token and context. Any failure
        // on the retry becomes EsnMigrationFailedException. Msl exceptions are never retried.
        // Other runtime exceptions from the first attempt propagate unchanged.
        try {
            sendRequest(userIdToken, mslContext, esnPrefix);
        } catch (IOException e) {
            // one retry after an I/O failure
            try {
                sendRequest(userIdToken, mslContext, esnPrefix);
            } catch (Throwable e2) {
                throw new EsnMigrationFailedException();
            }
        } catch (MslException | MslErrorException e) {
            throw new EsnMigrationFailedException();
        }

        // This is reached only after a send that did not throw.
        client.setStore(store);
    }
}
