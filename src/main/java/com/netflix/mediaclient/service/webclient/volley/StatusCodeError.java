/*
 * Carries a status code chosen where the failure arose, so readers take the code from the error
 * rather than parsing it from the message.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A failure that already knows its status code.
 */
public class StatusCodeError extends VolleyError {
    /**
     * Set once in the constructor; it may be null when the caller passes null.
     */
    private final StatusCode statusCode;

    public StatusCodeError(final StatusCode statusCode, final String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * Returns the code given at construction.
     */
    public StatusCode NoConnectionError() {
        return statusCode;
    }
}
