package com.netflix.games.achievements.uiInfra.api.models

/**
 * Number of the profile's achievements that are unlocked, out of its total.
 */
public data class AchievementCount(
    val unlocked: Int,
    val total: Int
)
