/*
 * Declares the database calls on stored achievement entries. The lookups take a profile GUID,
 * except getProfileGuids, which lists the profiles that have rows. The suspend functions run once
 * and return their result. The Flow functions return streams that a collector keeps observing.
 */
package com.netflix.games.achievements.db

import kotlinx.coroutines.flow.Flow

/**
 * Queries on achievement_table, implemented by [AchievementDaoImpl].
 */
interface AchievementDao {
    suspend fun insertAll(achievementEntries: Array<AchievementEntry>)

    suspend fun deleteAchievement(profileGuid: String?, name: String?): Int

    suspend fun getAchievements(profileGuid: String?): List<AchievementEntry>

    suspend fun getAchievementsByNames(profileGuid: String?, names: List<String>): List<AchievementEntry>

    suspend fun getAwaitingUnlock(profileGuid: String?): List<AchievementEntry>

    fun countAchievements(profileGuid: String?): Flow<Int>

    fun countUnlocked(profileGuid: String?): Flow<Int>

    fun observeByLockStates(profileGuid: String?, lockStates: List<Int>): Flow<List<AchievementEntry>>

    fun observeByNotificationState(profileGuid: String?, notificationState: NotificationState): Flow<List<AchievementEntry>>

    suspend fun getProfileGuids(): List<String?>
}
