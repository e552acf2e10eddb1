package com.netflix.cl.model.game.mobile;

/**
 * The kind of error shown on a mobile screen.
 */
public enum ErrorType {
    network,
    identity
}
