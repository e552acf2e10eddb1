package com.netflix.msl.client;

/**
 * Supplies the key request data a message carries.
 */
public interface Request$ResourceLocationType {
    /** The key request data, or null for none. */
    com.netflix.msl.d.NoConnectionError keyRequestData();
}
