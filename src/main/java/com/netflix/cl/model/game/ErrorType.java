package com.netflix.cl.model.game;

/**
 * The part of the SDK an error comes from.
 */
public enum ErrorType {
    identity,
    cloudSave,
    leaderboardApi
}
