package com.netflix.msl.client.error;

import com.netflix.msl.MslException;

/**
 * The key request data for a message could not be made.
 */
public class KeyRequestFailedException extends MslException {
    public KeyRequestFailedException(final String message) {
        super(message);
    }
}
