/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

import com.netflix.msl.io.EventSender;
import com.netflix.msl.io.ServerError;
import com.netflix.msl.io.eventAdded;

/**
 * Entity authentication data of one scheme: the identity it claims and its encoded form. Two are
 * equal when their schemes are.
 */
public abstract class NoConnectionError {
    private final values scheme;

    protected NoConnectionError(final values scheme) {
        this.scheme = scheme;
    }

    /** The entity identity. */
    public abstract String getIdentity();

    /** The scheme's data as an object. */
    public abstract eventAdded getAuthData(ServerError encoder, EventSender format);

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NoConnectionError)) return false;
        return scheme == ((NoConnectionError) obj).scheme;
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
