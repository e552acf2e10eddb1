package com.netflix.msl.client;

/**
 * An MSL client, as ServerError.create makes it.
 */
public interface valueOf {
}
