package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;

/**
 * A reply that could not be read.
 */
public class ParseException extends VolleyError {
    public ParseException(final String message) {
        super(message);
    }

    public ParseException(final Throwable cause) {
        super(cause);
    }
}
