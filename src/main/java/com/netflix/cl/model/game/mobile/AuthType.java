package com.netflix.cl.model.game.mobile;

/**
 * How the user tried to sign in on a mobile screen.
 */
public enum AuthType {
    password
}
