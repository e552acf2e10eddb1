/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

/**
 * An entity authentication factory: what the library needs to check one scheme.
 */
public abstract class JSONException {
    private final values scheme;

    protected JSONException(final values scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + scheme + ")";
    }
}
