package com.netflix.android.volley.c;

import java.util.Map;

import org.apache.http.HttpEntity;

public final class HttpEntityRequest extends com.android.volley.NetworkResponse {
    private final HttpEntity entity;

    public final HttpEntity getEntity() {
        return this.entity;
    }

    public HttpEntityRequest(int statusCode, HttpEntity entity, Map<String, String> headers) {
        // No data: the body travels as the entity held here.
        super(statusCode, null, headers, false);
        this.entity = entity;
    }
}
