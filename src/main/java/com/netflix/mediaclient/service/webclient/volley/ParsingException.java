package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/**
 * A reply that was read but held a failure; its message names the status code of that failure.
 */
public class ParsingException extends VolleyError {
    public ParsingException(final String message) {
        super(message);
    }

    /**
     * The status code the message names, or null when it names none.
     */
    public static StatusCode ParseError(final String message) {
        if (message == null) {
            return null;
        }
        for (StatusCode code : StatusCode.values()) {
            if (code.name().equals(message.trim())) {
                return code;
            }
        }
        return null;
    }
}
