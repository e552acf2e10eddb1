package com.netflix.msl.client.d;

import java.util.List;
import java.util.Map;

/**
 * Hears the reply headers of a connection.
 */
public interface NoConnectionError {
    void onResponseHeaders(Map<String, List<String>> headers);
}
