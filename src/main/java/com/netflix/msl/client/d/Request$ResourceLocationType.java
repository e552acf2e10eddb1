package com.netflix.msl.client.d;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.PlainMessageControl;
import com.netflix.msl.client.ClientRequestMessageContext;
import com.netflix.msl.client.HttpResponseData;
import com.netflix.msl.client.JSONException;
import com.netflix.msl.client.e.RequestRetryPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends MSL messages: send() carries one message over a URL and reads the whole reply;
 * sendReauthentication() sends the agent's re-authentication over its channel.
 */
public final class Request$ResourceLocationType {
    private final JSONException client;

    public Request$ResourceLocationType(final JSONException client) {
        this.client = client;
    }

    /**
     * Sends the user authentication of a re-authentication, for the ESN prefix, over the agent's
     * channel. A reply with a status other than 2xx fails with MslErrorException. Once the reply is
     * in, the callback of ctx runs.
     */
    public void sendReauthentication(final com.netflix.msl.client.NoConnectionError ctx, final String esnPrefix,
                                 final com.netflix.msl.f.AuthFailureError userAuth) throws MslErrorException, IOException, MslException {
        final MslUrl url = client.channel().url;
        if (url == null) {
            throw new IOException("MSL URL not known for ESN prefix " + esnPrefix);
        }
        final ClientRequestMessageContext message = ClientRequestMessageContext.builder().userAuthData(userAuth).build();
        final HttpResponseData reply = send(url.url(), message, new RequestRetryPolicy().getCurrentTimeout());
        if (reply.getStatus() / 100 != 2) {
            throw new MslErrorException("re-authentication for " + esnPrefix + " failed with HTTP " + reply.getStatus());
        }
        final com.netflix.msl.client.e.ParseError onSent = ctx.onSent();
        if (onSent != null) {
            onSent.execute();
        }
    }

    /**
     * Sends the message over url and returns the reply: status, headers (several values of one name
     * joined with ", ") and the whole body.
     */
    public static HttpResponseData send(final UrlConnectionImpl url, final ClientRequestMessageContext message, final int timeoutMs)
            throws IOException {
        final InputStream in = PlainMessageControl.request(message, url, timeoutMs);
        final byte[] body;
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        } finally {
            in.close();
        }
        final Map<String, List<String>> headers = url.getResponseHeaders(in.hashCode());
        final List<String> statusLine = headers.get(null);
        if (statusLine == null || statusLine.isEmpty()) {
            throw new IOException("reply without a status line");
        }
        // "HTTP/1.1 200 OK": version, code, reason
        final String[] parts = statusLine.get(0).split(" ", 3);
        final int status;
        try {
            status = Integer.parseInt(parts.length > 1 ? parts[1] : "");
        } catch (NumberFormatException e) {
            throw new IOException("bad status line: " + statusLine.get(0));
        }
        final Map<String, String> flat = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null) {
                flat.put(header.getKey(), String.join(", ", header.getValue()));
            }
        }
        return new HttpResponseData(parts[0], flat, status, body);
    }
}
