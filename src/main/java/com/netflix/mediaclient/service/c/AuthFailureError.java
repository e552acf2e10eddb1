package com.netflix.mediaclient.service.c;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.volley.MslHttpStack;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.List;
import java.util.Map;

/**
 * Sends data requests: a Volley queue whose requests go out as MSL messages to the endpoint of the
 * edge stack. It keeps the user's access token: requests carry it, and a reply that issues a new
 * one (header X-Netflix-Access-Token) replaces it. Replies are handed over on the network threads.
 */
public class AuthFailureError {
    /** Reply header that carries a newly issued access token. */
    public static final String ACCESS_TOKEN_HEADER = "X-Netflix-Access-Token";
    private static final String TAG = "nf_data_request_sender";
    private static final int CONNECTION_TIMEOUT_MS = 10_000;
    private final MslHttpStack stack;
    private final RequestQueue queue;
    private volatile String accessToken;

    public AuthFailureError(final Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.stack = new MslHttpStack(app, new com.netflix.msl.client.b.Request$ResourceLocationType(CONNECTION_TIMEOUT_MS),
                this::onReplyHeaders, () -> accessToken);
        this.queue = new RequestQueue(new NoCache(), new BasicNetwork(stack), 2, new ExecutorDelivery(Runnable::run));
        this.queue.start();
    }

    /**
     * Puts the request on the queue. False when it can't go out: no endpoint is set, or the request
     * is not a Volley request.
     */
    public boolean send(final NetflixDataRequest request) {
        if (!(request instanceof Request)) {
            Log.e(TAG, "not a Volley request: " + request.requestName());
            return false;
        }
        if (stack.endpointUrl() == null) {
            Log.e(TAG, "no endpoint set, " + request.requestName() + " not sent");
            return false;
        }
        Log.d(TAG, "sending " + request.requestName() + " (" + request.trafficCategory() + ")");
        queue.add((Request<?>) request);
        return true;
    }

    /** The endpoint URL requests go to, or null when none is set. */
    public String endpointUrl() {
        return stack.endpointUrl();
    }

    /** The access token requests carry, or null. */
    public String getAccessToken() {
        return accessToken;
    }

    /** Sets the access token requests carry; null sends none. */
    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    private void onReplyHeaders(final Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (ACCESS_TOKEN_HEADER.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                accessToken = header.getValue().get(0);
            }
        }
    }
}
