package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.netflix.msl.client.ClientRequestMessageContext;
import com.netflix.msl.client.HttpResponseData;
import com.netflix.msl.client.d.UrlConnectionImpl;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The Volley stack of MSL requests: each request goes to the endpoint of the edge stack
 * (msl.client.j.AuthFailureError.endPoint) as one MSL message whose payload is the request body, for
 * the user its profile header names. The headers of the request go along on the connection, with
 * the user's token as "Authorization: Bearer"; replyHeaders hears the headers of each reply.
 */
public final class MslHttpStack extends BaseHttpStack {
    private final Context context;
    private final com.netflix.msl.client.b.Request$ResourceLocationType http;
    private final com.netflix.msl.client.d.NoConnectionError replyHeaders;
    private final Supplier<String> token;

    /**
     * @param token the token requests carry, or null for none
     */
    public MslHttpStack(final Context context, final com.netflix.msl.client.b.Request$ResourceLocationType http,
                        final com.netflix.msl.client.d.NoConnectionError replyHeaders, final Supplier<String> token) {
        this.context = context;
        this.http = http;
        this.replyHeaders = replyHeaders;
        this.token = token;
    }

    /** The endpoint URL of the edge stack, or null when its setting is not there. */
    public String endpointUrl() {
        return com.netflix.msl.client.j.AuthFailureError.endPoint(context).url();
    }

    @Override
    public HttpResponse executeRequest(final Request<?> request, final Map<String, String> additionalHeaders)
            throws IOException, com.android.volley.AuthFailureError {
        final String url = endpointUrl();
        if (url == null) {
            throw new IOException("no MSL endpoint set");
        }
        final Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        headers.put("Content-Type", request.getBodyContentType());
        final String bearer = token.get();
        if (bearer != null) {
            headers.put("Authorization", "Bearer " + bearer);
        }
        final ClientRequestMessageContext message = ClientRequestMessageContext.builder()
                .userId(headers.get(GraphQLMSLVolleyRequest.PROFILE_GUID_HEADER))
                .payload(request.getBody())
                .build();
        final UrlConnectionImpl mslUrl = new UrlConnectionImpl(http, replyHeaders, new URL(url), headers, null);
        final HttpResponseData reply =
                com.netflix.msl.client.d.Request$ResourceLocationType.send(mslUrl, message, request.getTimeoutMs());
        final List<Header> replyHeaderList = new ArrayList<>();
        for (Map.Entry<String, String> header : reply.getHeaders().entrySet()) {
            replyHeaderList.add(new Header(header.getKey(), header.getValue()));
        }
        return new HttpResponse(reply.getStatus(), replyHeaderList, reply.getData());
    }
}
