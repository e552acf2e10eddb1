package com.netflix.msl.client.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * One HTTP connection: request body out, reply body and headers in. The headers hold the status
 * line under the null name, as HttpURLConnection gives them.
 */
public final class AuthFailureError {
    private final HttpURLConnection connection;

    public AuthFailureError(final HttpURLConnection connection) {
        this.connection = connection;
    }

    /** The reply headers. */
    public Map<String, List<String>> responseHeaders() {
        return connection.getHeaderFields();
    }

    /** Drops the connection. */
    public void disconnect() {
        connection.disconnect();
    }

    /** The reply body; for an error status, the body sent with it. */
    public InputStream inputStream() throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            final InputStream error = connection.getErrorStream();
            if (error == null) {
                throw e;
            }
            return error;
        }
    }

    /** The request body. */
    public OutputStream outputStream() throws IOException {
        return connection.getOutputStream();
    }
}
