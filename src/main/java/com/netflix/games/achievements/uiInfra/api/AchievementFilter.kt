package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.AchievementCategory

/**
 * Used for filtering achievements for query purposes.
 *
 * @param categories search through a list of categories
 */
public data class AchievementFilter(
    val categories: List<AchievementCategory> = listOf()
)
