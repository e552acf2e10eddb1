package com.netflix.msl.client.error;

/**
 * Handles one MSL error of a reply.
 */
public interface JSONException {
    void handleError();
}
