package com.netflix.games.achievements.uiInfra.api.models

/**
 * How a locked achievement is locked.
 */
public enum class LockType {
    Default
}
