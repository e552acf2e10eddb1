package com.netflix.mediaclient.net;

/**
 * The category of traffic a request belongs to.
 */
public enum ParseError {
    BROWSE
}
