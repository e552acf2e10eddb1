package com.netflix.msl.client.d;

/**
 * The user an MSL message is sent for, when the message names one as an object.
 */
public final class Request {
    private final String userId;

    public Request(final String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "MslUser(" + userId + ")";
    }
}
