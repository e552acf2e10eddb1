package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Outcome of an SDK operation.
 */
public interface Status {
    /**
     * Whether the operation succeeded.
     */
    boolean isSucceeded();

    StatusCode getStatusCode();

    /**
     * Message for the user or the log, or null when there is none.
     */
    String getMessage();
}
