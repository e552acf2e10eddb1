package com.netflix.android.api.common;

/**
 * Which way a paged fetch moves from its cursor.
 */
public enum FetchDirection {
    FORWARD,
    BACKWARD
}
