/* Stand-in for the message-security library (not served): plain Java, only what the SDK calls. */
package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where messages go: the SDK implements it over its HTTP stack.
 */
public interface init {
    /** Sets the timeout of connections opened afterwards. */
    void setTimeout(int timeoutMs);

    /** Opens a connection. */
    AuthFailureError openConnection() throws IOException;

    /**
     * One connection: the request body goes to the output, the reply comes from the input.
     */
    interface AuthFailureError {
        InputStream getInputStream() throws IOException;

        OutputStream getOutputStream() throws IOException;
    }
}
