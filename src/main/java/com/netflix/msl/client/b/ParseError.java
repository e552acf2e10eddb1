package com.netflix.msl.client.b;

import javax.annotation.Nullable;

/**
 * Configuration of the device entity: its identity (ESN), the device's unique id, the application
 * key it authenticates with, and the device token when there is one.
 */
public final class ParseError {
    private final String identity;
    private final byte[] deviceUniqueId;
    private final com.netflix.nfgsdk.internal.g.NoConnectionError appId;
    @Nullable
    private final String deviceToken;

    /**
     * @param deviceToken Base64 of the device token, or null
     */
    public ParseError(final String identity, final byte[] deviceUniqueId, final com.netflix.nfgsdk.internal.g.NoConnectionError appId,
                      @Nullable final String deviceToken) {
        this.identity = identity;
        this.deviceUniqueId = deviceUniqueId;
        this.appId = appId;
        this.deviceToken = deviceToken;
    }

    /** The entity identity. */
    public String identity() {
        return identity;
    }

    /** The device's unique id. */
    public byte[] deviceUniqueId() {
        return deviceUniqueId;
    }

    /** The application id, key version and key. */
    public com.netflix.nfgsdk.internal.g.NoConnectionError appId() {
        return appId;
    }

    /** Base64 of the device token, or null. */
    @Nullable
    public String deviceToken() {
        return deviceToken;
    }
}
