package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * Source of the stored achievement entries that the UI repository maps into models.
 */
public interface AchievementsDataSource {
    public fun allEntries(): Flow<List<AchievementEntry>>

    public fun achievementCount(): Flow<AchievementCount>

    public fun filteredEntries(filter: AchievementFilter): Flow<List<AchievementEntry>>

    public fun markNotified(names: List<String>)
}
