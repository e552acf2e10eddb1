package com.netflix.msl.client;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The library context of one MSL exchange of the agent: the entity authentication data it sends,
 * the store it fills, the factories by scheme, and the callback to run once the exchange went
 * through. Built with builder().
 */
public final class NoConnectionError extends com.netflix.msl.i.AuthFailureError {
    private final com.netflix.msl.c.NoConnectionError entityAuthData;
    private final com.netflix.msl.client.a.AuthFailureError store;
    private final Map<com.netflix.msl.c.values, com.netflix.msl.c.JSONException> entityAuthFactories;
    private final Map<com.netflix.msl.d.ParseError, Object> keyExchangeFactories;
    private final Context context;
    private final com.netflix.msl.client.e.ParseError onSent;

    private NoConnectionError(final Builder builder) {
        this.entityAuthData = builder.entityAuthData;
        this.store = builder.store;
        this.entityAuthFactories = Collections.unmodifiableMap(new HashMap<>(builder.entityAuthFactories));
        this.keyExchangeFactories = Collections.unmodifiableMap(new HashMap<>(builder.keyExchangeFactories));
        this.context = builder.context;
        this.onSent = builder.onSent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The callback to run once the exchange went through, or null. */
    public com.netflix.msl.client.e.ParseError onSent() {
        return onSent;
    }

    @Override
    public String toString() {
        return "MslContext(entityAuthData=" + entityAuthData + ", entityAuthFactories=" + entityAuthFactories.keySet()
                + ", keyExchangeFactories=" + keyExchangeFactories.keySet() + ")";
    }

    public static final class Builder {
        private com.netflix.msl.c.NoConnectionError entityAuthData;
        private com.netflix.msl.client.a.AuthFailureError store;
        private final Map<com.netflix.msl.c.values, com.netflix.msl.c.JSONException> entityAuthFactories = new HashMap<>();
        private final Map<com.netflix.msl.d.ParseError, Object> keyExchangeFactories = new HashMap<>();
        private Context context;
        private com.netflix.msl.client.e.ParseError onSent;

        private Builder() {
        }

        /** The entity authentication data the exchange sends. */
        public Builder entityAuthData(final com.netflix.msl.c.NoConnectionError entityAuthData) {
            this.entityAuthData = entityAuthData;
            return this;
        }

        /** The key exchange factories, by scheme. */
        public Builder keyExchangeFactories(final Map<com.netflix.msl.d.ParseError, ?> keyExchangeFactories) {
            this.keyExchangeFactories.putAll(keyExchangeFactories);
            return this;
        }

        /** The store the exchange fills. */
        public Builder store(final com.netflix.msl.client.a.AuthFailureError store) {
            this.store = store;
            return this;
        }

        public Builder context(final Context context) {
            this.context = context;
            return this;
        }

        /** The entity authentication factories, by scheme. */
        public Builder entityAuthFactories(final Map<com.netflix.msl.c.values, ? extends com.netflix.msl.c.JSONException> entityAuthFactories) {
            this.entityAuthFactories.putAll(entityAuthFactories);
            return this;
        }

        public Builder onSent(final com.netflix.msl.client.e.ParseError onSent) {
            this.onSent = onSent;
            return this;
        }

        public NoConnectionError build() {
            return new NoConnectionError(this);
        }
    }
}
