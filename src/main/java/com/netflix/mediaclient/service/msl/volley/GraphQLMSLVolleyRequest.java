package com.netflix.mediaclient.service.msl.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netflix.android.volley.c.JsonWrapper;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.ParseError;
import com.netflix.mediaclient.service.webclient.volley.ParseException;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.msl.client.e.RequestRetryPolicy;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A GraphQL request that goes out as the payload of an MSL message. The payload is getSession();
 * send() holds the request headers; the reply text goes to onSuccess(String), a failure to
 * onFailure(Status). The URL is the MSL endpoint's, so the request has none of its own.
 */
public abstract class GraphQLMSLVolleyRequest extends Request<String> implements NetflixDataRequest {
    /** Request header naming the profile the request is for. */
    public static final String PROFILE_GUID_HEADER = "X-Netflix-Profile-Guid";
    private final Map<String, String> headers = new HashMap<>();

    protected GraphQLMSLVolleyRequest() {
        super(Method.POST, null, null);
        setRetryPolicy(new RequestRetryPolicy());
        setShouldCache(false);
    }

    /** The request headers. */
    public final Map<String, String> send() {
        return headers;
    }

    /** Whether the request asks for the user's tokens. */
    public boolean needsUserTokens() {
        return false;
    }

    /** The request body as text. */
    public abstract String bodyText();

    /** The MSL payload. */
    public String getSession() {
        return bodyText();
    }

    /** Takes the reply text. */
    public abstract Object onSuccess(String response);

    /** Takes a failure. */
    public abstract void onFailure(Status status);

    @Override
    public abstract String requestName();

    @Override
    public abstract ParseError trafficCategory();

    public abstract void shouldSample();

    /** Cancels the request: no reply or failure is handed over after this. */
    public void cancelRequest() {
        cancel();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return getSession().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(final NetworkResponse response) {
        try {
            return Response.success(new String(response.data, JsonWrapper.getCharset(response.headers)), null);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseException(e));
        }
    }

    @Override
    protected void deliverResponse(final String response) {
        onSuccess(response);
    }

    @Override
    public void deliverError(final VolleyError error) {
        onFailure(com.netflix.msl.client.j.AuthFailureError.toStatus(error, StatusCode.NETWORK_ERROR));
    }

    @Override
    public String toString() {
        return requestName() + " " + super.toString();
    }
}
