package com.netflix.cl.model;

/**
 * The screen or control a logged action starts from.
 */
public enum AppView {
    /** The button that confirms the game handle. */
    letsPlayButton
}
