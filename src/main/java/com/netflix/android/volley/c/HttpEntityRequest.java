package com.netflix.android.volley.c;

import java.util.Map;

import org.apache.http.HttpEntity;

public final class HttpEntityRequest extends com.netflix.msl.client.j.AuthFailureError {
    private final HttpEntity entity;

    public final HttpEntity getEntity() {
        return this.entity;
    }

    public HttpEntityRequest(int method, HttpEntity entity, Map<String, String> headers) {
        // The cast selects the String overload of the superclass constructor. The body travels as
        // the entity held here.
        super(method, (String) null, headers, false);
        this.entity = entity;
    }
}
