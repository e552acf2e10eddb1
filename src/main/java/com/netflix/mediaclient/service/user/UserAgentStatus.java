/*
 * Pairs a status code with a message for the user flows; isSucceeded reports success only when the
 * code is StatusCode.OK, and toString shows both for the logs.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

/**
 * A failure of a user flow with the service's own words for it.
 */
public final class UserAgentStatus implements Status {
    private final StatusCode code;
    private final String message;

    public UserAgentStatus(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean isSucceeded() {
        return code == StatusCode.OK;
    }

    @Override
    public StatusCode getStatusCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // Can be null, because failureStatus passes a throwable's message, which may be absent.
        return message;
    }

    @Override
    public String toString() {
        return "UserAgentStatus{" + code + ", " + message + "}";
    }
}
