/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.c;

import com.netflix.msl.io.EventSender;
import com.netflix.msl.io.ServerError;
import com.netflix.msl.io.eventAdded;

/**
 * Entity authentication data carried under a master token: it claims the identity of the data it
 * wraps.
 */
public final class Request extends NoConnectionError {
    private final com.netflix.msl.g.NetworkError masterToken;
    private final NoConnectionError authdata;
    private final EventSender format;

    /**
     * @param format encoder format of the wrapped data, or null for the encoder's own
     */
    public Request(final com.netflix.msl.i.AuthFailureError ctx, final com.netflix.msl.g.NetworkError masterToken,
                   final NoConnectionError authdata, final EventSender format) {
        super(valueOf.MASTER_TOKEN_PROTECTED);
        this.masterToken = masterToken;
        this.authdata = authdata;
        this.format = format;
    }

    @Override
    public String getIdentity() {
        return authdata.getIdentity();
    }

    @Override
    public eventAdded getAuthData(final ServerError encoder, final EventSender format) {
        final eventAdded mo = encoder.createObject();
        mo.put("authdata", authdata.getAuthData(encoder, this.format != null ? this.format : format));
        return mo;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Request)) return false;
        final Request that = (Request) obj;
        return super.equals(obj) && masterToken == that.masterToken && authdata.equals(that.authdata);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ authdata.hashCode();
    }
}
