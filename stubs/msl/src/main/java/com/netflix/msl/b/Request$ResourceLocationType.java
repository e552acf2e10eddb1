/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.b;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream a message context writes its payload to. The stand-in passes the bytes straight to the
 * connection: no framing, no encryption. Closing it more than once closes the connection once.
 */
public final class Request$ResourceLocationType extends OutputStream {
    private final OutputStream out;
    private boolean closed;

    public Request$ResourceLocationType(final OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(final int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        out.close();
    }
}
