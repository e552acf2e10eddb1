package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A status made from a code alone: it succeeded when the code is OK and carries no message.
 */
public class NetflixStatus implements Status {
    private final StatusCode statusCode;

    public NetflixStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean isSucceeded() {
        return statusCode == StatusCode.OK;
    }

    @Override
    public StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public String toString() {
        return "NetflixStatus{statusCode=" + statusCode + "}";
    }
}
