package com.netflix.games.achievements.uiInfra.api.models

/**
 * Selects achievements by whether they are unlocked or locked.
 */
public enum class AchievementLockState : AchievementCategory {
    UNLOCKED,
    LOCKED
}
