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
     * For instance - valueOf.Request$ResourceLocationType for default(SSO) RequestHandler
     */
    protected abstract values getResourceType();

    /**
     * Creates response.
     *
     * @return i.e.
     * {@link com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse} for default(SSO) RequestHandler
     */
    protected abstract com.netflix.msl.c.JSONException createResponse();

    /**
     * Creates error data. Implementation varies for different requests.
     */
    protected abstract com.netflix.msl.c.NoConnectionError createErrorInfo() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException;

    /**
     * Sends request to MSL server of choice.
     */
    protected abstract void sendRequest(valueOf header, com.netflix.msl.client.NoConnectionError muteError, String esnPrefix) throws MslErrorException, IOException, MslException;

    /**
     * The steps are checked in order: network error, ESN prefix, then a header derived from that
     * prefix. If any is null, client.reportReauthNotStarted() is called and nothing is sent.
     */
    @Override
    public final void JSONException() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
        final NetworkError networkError = client.store().masterToken();
        if (networkError == null) {
            client.reportReauthNotStarted();
            return;
        }
        final String esnPrefix = client.esnProvider().esnPrefix();
        if (esnPrefix == null) {
            client.reportReauthNotStarted();
            return;
        }
        final valueOf header = client.store().userIdToken(esnPrefix);
        if (header == null) {
            client.reportReauthNotStarted();
            return;
        }
        // Checked exceptions from createErrorInfo propagate before any request is built or sent.
        final com.netflix.msl.c.NoConnectionError errorInfo = createErrorInfo();
        final Request esnMigrationRequest = new Request(client.mslContext(), networkError, errorInfo, null);
        final com.netflix.msl.client.a.AuthFailureError muteError = new com.netflix.msl.client.a.AuthFailureError(client.storage(), client.esnProvider(), client.context());
        final String masterToken = client.entityConfig().identity();
        final com.netflix.msl.c.ParseError masterTokenValidator = client.entityValidator();
        final Map responses = new HashMap();
        final String oldEsn = client.esnProvider().previousEsn(masterToken);
        new RenewSSOTokenResponse(oldEsn);
        responses.put(values.NoConnectionError, new EventSender(masterTokenValidator, new com.netflix.mediaclient.util.values()));
        responses.put(com.netflix.msl.c.valueOf.AuthFailureError, new Request$ResourceLocationType(networkError));
        // This is put after the two fixed keys. If a subclass returns one of those keys, its
        // response replaces the fixed entry.
        responses.put(getResourceType(), createResponse());
        final Map headers = new HashMap();
        headers.put(com.netflix.msl.d.AuthFailureError.AuthFailureError, new com.netflix.msl.Request(client.esnProvider()));

        final com.netflix.msl.client.NoConnectionError errors = com.netflix.msl.client.NoConnectionError.ParseError()
                .NetworkError(esnMigrationRequest).NoConnectionError(muteError).AuthFailureError(responses)
                .NetworkError(headers).NoConnectionError(client.context())
                .ParseError(new ParseError() {
                    @Override
                    public final void JSONException() {
                        // This runs client.storage().clear() when the built
                        // errors object invokes the callback.
                        client.storage().clear();
                    }
                }).AuthFailureError();

        // Only an IOException gets exactly one retry, with the same header and errors. Any failure
        // on the retry becomes EsnMigrationFailedException. Msl exceptions are never retried.
        // Other runtime exceptions from the first attempt propagate unchanged.
        try {
            sendRequest(header, errors, esnPrefix);
        } catch (IOException e) {
            // one retry after an I/O failure
            try {
                sendRequest(header, errors, esnPrefix);
            } catch (Throwable e2) {
                throw new EsnMigrationFailedException();
            }
        } catch (MslException | MslErrorException e) {
            throw new EsnMigrationFailedException();
        }

        // This is reached only after a send that did not throw.
        client.setStore(muteError);
    }
}
