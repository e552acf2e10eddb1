/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * Factory for the scheme values.NoConnectionError, over the SDK's entity check and its utilities.
 */
public final class EventSender extends JSONException {
    private final ParseError validator;
    private final Object utils;

    public EventSender(final ParseError validator, final Object utils) {
        super(values.NoConnectionError);
        this.validator = validator;
        this.utils = utils;
    }
}
