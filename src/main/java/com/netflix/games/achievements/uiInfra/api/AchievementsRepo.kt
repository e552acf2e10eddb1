/*
 * Gives the UI its achievements as models: the full list, a filtered list and the
 * unlocked-out-of-total count, each as a stream, plus marking achievements notified by id.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * Achievements as the UI shows them.
 */
public interface AchievementsRepo {
    public fun allAchievements(): Flow<List<Achievement>>

    public fun achievementCount(): Flow<AchievementCount>

    public fun filteredAchievements(filter: AchievementFilter): Flow<List<Achievement>>

    public fun markNotified(achievementIds: List<String>)
}
