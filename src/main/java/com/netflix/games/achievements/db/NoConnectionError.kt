package com.netflix.games.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.AchievementLockState
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.a.d.EncryptionKeyProvider
import kotlinx.coroutines.flow.Flow

/**
 * Manages the database for storing achievement information.
 * This includes initializing the database with encryption.
 */
class NoConnectionError(private val context: Context) {
    private val databaseName = "achievements_db"
    private val encryptionKeyName = "achievement_encryption_key"
    private val encryptionKeyProvider = EncryptionKeyProvider(context, encryptionKeyName)

    private lateinit var achievementDatabase: AchievementDatabase
    private lateinit var achievementDao: AchievementDao

    /**
     * Initializes the achievement database with encryption.
     * Must be called before using database operations.
     */
    fun initDatabase() {
        val isKeyMissing = !encryptionKeyProvider.hasKey()

        if (isKeyMissing) {
            Log.e(TAG, "Database key not found. Clear achievement database.")

            // Delete the existing database file before the new one is built and opened
            context.deleteDatabase(databaseName)
        }

        achievementDatabase = encryptionKeyProvider.applyEncryption(
            Room.databaseBuilder(
                context,
                AchievementDatabase::class.java,
                databaseName
            )
        ).build()
        achievementDao = achievementDatabase.achievementDao()
    }

    /**
     * Observes the number of achievements.
     */
    fun observeAchievementCount(profileGuid: String): Flow<Int> {
        return achievementDao.countAchievements(profileGuid)
    }

    /**
     * Observes the number of achievements that are pending unlock.
     */
    fun observePendingCount(profileGuid: String): Flow<Int> {
        return achievementDao.countUnlocked(profileGuid)
    }

    /**
     * Observes achievement entries based on specified filter.
     * Returns a Flow that emits updated lists when the database changes.
     */
    fun observeAchievements(profileGuid: String, filter: AchievementFilter): Flow<List<AchievementEntry>> {
        val lockStates = buildList {
            if (filter.categories.contains(AchievementLockState.UNLOCKED)) add(LockState.UNLOCKED.ordinal)
            if (filter.categories.contains(AchievementLockState.LOCKED)) add(LockState.LOCKED.ordinal)
        }
        return achievementDao.observeByLockStates(profileGuid, lockStates)
    }

    /**
     * Observes achievements that have not been notified yet.
     * Returns a Flow that emits updated lists when the database changes.
     */
    fun observeUnnotifiedAchievements(profileGuid: String): Flow<List<AchievementEntry>> {
        return achievementDao.observeByNotificationState(profileGuid, NotificationState.NOT_NOTIFIED)
    }

    /**
     * Gets all achievements for a specific profile.
     */
    suspend fun getAchievements(profileGuid: String): List<AchievementEntry> {
        return achievementDao.getAchievements(profileGuid)
    }

    /**
     * Retrieves achievement entries by their IDs for a specific profile.
     */
    suspend fun getAchievementsByIds(profileGuid: String, ids: List<String>): List<AchievementEntry> {
        return achievementDao.getAchievementsByNames(profileGuid, ids)
    }

    /**
     * Retrieves the profile's achievements that are awaiting unlock.
     */
    suspend fun getAchievementsOrdered(profileGuid: String): List<AchievementEntry> {
        return achievementDao.getAwaitingUnlock(profileGuid)
    }

    /**
     * Inserts a single achievement entry.
     */
    suspend fun insertAchievement(entry: AchievementEntry) {
        achievementDao.insertAll(arrayOf(entry))
    }

    /**
     * Inserts multiple achievement entries.
     */
    suspend fun insertAchievements(entries: List<AchievementEntry>) {
        achievementDao.insertAll(entries.toTypedArray())
    }

    /**
     * Returns all unique profile GUIDs stored in the database.
     */
    suspend fun getProfileGuids(): List<String> {
        return achievementDao.getProfileGuids().filterNotNull()
    }

    /**
     * Deletes a list of achievements from the database.
     */
    suspend fun updateEntries(entries: List<AchievementEntry>) {
        entries.forEach { entry ->
            achievementDao.deleteAchievement(
                entry.profileGuid,
                entry.name
            )
        }
    }

    /**
     * Logs all achievements for a specific profile GUID.
     *
     * @param profileGuid The GUID of the profile whose achievements are to be logged.
     */
    suspend fun logAchievements(profileGuid: String?) {
        if (profileGuid == null) return

        achievementDao.getAchievements(profileGuid).forEach {
            Log.d(
                DATABASE_TAG,
                "name:${it.name}, lock:${it.isLocked}, awaitingUnlock:${it.isAwaitingUnlock}, " +
                        "hidden:${it.isHidden}, notification:${it.notificationState}, "
            )
        }
    }

    private companion object {
        const val TAG = "nf_achievementDbManager"
        const val DATABASE_TAG = "nf_achievement_db"
    }
}
