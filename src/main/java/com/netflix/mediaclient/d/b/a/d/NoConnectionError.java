package com.netflix.mediaclient.d.b.a.d;

/**
 * How a GraphQL call is made.
 */
public enum NoConnectionError {
    NORMAL
}
