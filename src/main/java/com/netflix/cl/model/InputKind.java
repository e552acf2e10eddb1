package com.netflix.cl.model;

/**
 * What a user's input is, in a logged input validation.
 */
public enum InputKind {
    publicHandle
}
