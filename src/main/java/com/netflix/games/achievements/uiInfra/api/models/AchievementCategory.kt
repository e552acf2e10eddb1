package com.netflix.games.achievements.uiInfra.api.models

/**
 * A category an [com.netflix.games.achievements.uiInfra.api.AchievementFilter] selects achievements by.
 */
public sealed interface AchievementCategory
