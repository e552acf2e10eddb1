package com.netflix.msl.client.error;

/**
 * Base of the handlers of MSL errors: the error header it handles and the agent it acts on.
 */
abstract class ParseError implements JSONException {
    protected final com.netflix.msl.b.NetworkError header;
    protected final com.netflix.msl.client.JSONException client;

    ParseError(final com.netflix.msl.b.NetworkError header, final com.netflix.msl.client.JSONException client) {
        this.header = header;
        this.client = client;
    }

    /** The internal error code this handler is for. */
    abstract int getErrorCode();

    @Override
    public abstract void handleError();
}
