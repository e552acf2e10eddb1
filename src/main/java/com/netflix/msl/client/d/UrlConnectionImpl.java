package com.netflix.msl.client.d;

import com.netflix.msl.io.init;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>{@link init} implementation that opens connections through a ResourceLocationType
 * and keeps track of the connections it has opened.</p>
 */
public final class UrlConnectionImpl implements init {
    private final URL url;
    private final Object tag;
    private final Map<String, String> headers;
    private final NoConnectionError listener;
    private final List<com.netflix.msl.client.d.AuthFailureError> requests = new ArrayList<com.netflix.msl.client.d.AuthFailureError>();
    private final Map<Integer, com.netflix.msl.client.d.AuthFailureError> requestsById = new HashMap<Integer, com.netflix.msl.client.d.AuthFailureError>();
    private final List<Object> annotations;
    private final com.netflix.msl.client.b.Request$ResourceLocationType httpStack;

    public UrlConnectionImpl(com.netflix.msl.client.b.Request$ResourceLocationType httpStack, NoConnectionError responseListener, URL url, Map<String, String> headers, Object tag, List<Object> annotations) {
        // Only url is required. It is dereferenced when a connection is opened. The other
        // arguments may be null and are passed along unchanged.
        if (null == url) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.httpStack = httpStack;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        listener = responseListener;
    }

    /**
     * Tag defaults to null.
     */
    public UrlConnectionImpl(com.netflix.msl.client.b.Request$ResourceLocationType httpStack, NoConnectionError responseListener, URL url, Map<String, String> headers, List<Object> annotations) {
        this(httpStack, responseListener, url, headers, null, annotations);
    }

    /**
     * Headers and tag default to null.
     */
    public UrlConnectionImpl(com.netflix.msl.client.b.Request$ResourceLocationType httpStack, NoConnectionError responseListener, URL url, List<Object> annotations) {
        this(httpStack, responseListener, url, null, annotations);
    }

    /**
     * The id is the hashCode of the stream returned by the connection's getInputStream(). For an id
     * never registered, a new empty map is returned and the listener is not notified.
     */
    public final Map<String, List<String>> getResponseHeaders(int id) {
        final com.netflix.msl.client.d.AuthFailureError response;
        synchronized (requestsById) {
            response = requestsById.get(id);
        }
        if (null == response) {
            return new HashMap<String, List<String>>();
        }

        final Map<String, List<String>> headers = response.responseHeaders();
        if (null != listener)
            listener.onResponseHeaders(headers);
        inspectHeaders(headers);
        return headers;
    }

    /**
     * Walks through the headers without using their contents.
     */
    private static void inspectHeaders(final Map<String, List<String>> headers) {
        if (null == headers) {
            return;
        }

        headers.size();
        for (Map.Entry<String, List<String>> mapEntry : headers.entrySet()) {
            mapEntry.getKey();
            List<String> keyValues = mapEntry.getValue();
            for (int i = 0; i < keyValues.size(); i++) {
                keyValues.get(i);
            }
        }
    }


    /**
     * Calls disconnect() on every connection opened so far.
     */
    public final void processRequests() {
        // openConnection adds to requests under this same lock, so holding it while iterating keeps
        // the list from changing mid-loop.
        synchronized (requests) {
            for (com.netflix.msl.client.d.AuthFailureError connection : requests) {
                connection.disconnect();
            }
        }

    }

    /**
     * The timeout argument is ignored. This method does nothing.
     */
    @Override
    public final void setTimeout(final int timeoutMs) {
    }

    @Override
    public final init.AuthFailureError openConnection() throws IOException {
        // Every call opens a new request on httpStack and adds it to requests. Entries are
        // never removed, so processRequests reaches every connection ever opened here.
        final com.netflix.msl.client.d.AuthFailureError request = httpStack.connector().open(url.toString(), headers, tag, annotations);
        synchronized (requests) {
            requests.add(request);
        }


        return new init.AuthFailureError() {
            InputStream stream = null;

            @Override
            public InputStream getInputStream() throws IOException {
                // The input stream is wrapped once and then reused. The request is therefore
                // registered in requestsById only once, under the buffered stream's hashCode, and
                // only after a caller first asks for the input stream.
                if (null == stream) {
                    stream = new BufferedInputStream(request.inputStream());
                    synchronized (requestsById) {
                        requestsById.put(stream.hashCode(), request);
                    }
                }
                return stream;
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                // The output stream is not cached. Each call asks the request for it again.
                return request.outputStream();
            }
        };
    }

    @Override
    public final String toString() {
        // Headers are left out of the text.
        return "MslUrlHttpURLConnectionImpl{" +
                "mUrl=" + url +
                ", mTag=" + tag +
                ", mAnnotations=" + annotations +
                '}';
    }
}
