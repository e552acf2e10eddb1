/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl;

import com.netflix.msl.b.NoConnectionError;
import com.netflix.msl.b.Request$ResourceLocationType;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sends one message: opens a connection on the Url (the SDK's Url opens an HTTP POST to the
 * endpoint), lets the message context write its payload, unframed and unencrypted, as the request
 * body, and returns the reply body as it comes. Nothing of the message context but its payload is
 * sent.
 */
public final class PlainMessageControl {
    private PlainMessageControl() {
    }

    public static InputStream request(final NoConnectionError messageContext, final init url, final int timeoutMs)
            throws IOException {
        url.setTimeout(timeoutMs);
        final init.AuthFailureError connection = url.openConnection();
        try (Request$ResourceLocationType output = new Request$ResourceLocationType(connection.getOutputStream())) {
            messageContext.write(output);
        }
        return connection.getInputStream();
    }
}
