package com.netflix.msl.client.error;

import com.netflix.msl.MslException;

/**
 * A stored key could not be restored.
 */
public class RestoreKeyFailedException extends MslException {
    public RestoreKeyFailedException(final String message) {
        super(message);
    }
}
