package com.netflix.msl.client.b;

import com.netflix.msl.client.d.AuthFailureError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The HTTP stack MSL messages go out on: connector() gives the connector that opens a POST connection
 * to a URL with the given headers.
 */
public final class Request$ResourceLocationType {
    private final Connector connector;

    /**
     * @param timeoutMs connect and read timeout of each connection
     */
    public Request$ResourceLocationType(final int timeoutMs) {
        this.connector = new Connector(timeoutMs);
    }

    public Connector connector() {
        return connector;
    }

    /**
     * Opens connections.
     */
    public static final class Connector {
        private final int timeoutMs;

        Connector(final int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        /**
         * Opens a POST connection to url with the headers; tag and annotations only go along for
         * the caller.
         */
        public AuthFailureError open(final String url, final Map<String, String> headers, final Object tag,
                                             final List<Object> annotations) throws IOException {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return new AuthFailureError(connection);
        }
    }
}
