/*
 * Declares the repository contract for syncing, resolving and notifying achievements, together
 * with the result types those calls return. SyncResult and AchievementOutcome are sealed. Each has
 * a Success variant whose status is fixed to OK and a Failure variant that carries whatever status
 * it is given.
 */
package com.netflix.games.achievements.b

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent

internal interface AchievementRepository {
    /** Inject the UserAgent dependency after initialization. */
    fun setUserAgent(userAgent: UserAgent)
    /** Fetches the achievements for the current profile. */
    suspend fun syncAchievements(profileGuid: String): SyncResult
    /** Resolves outcomes for the given achievements. */
    suspend fun resolveOutcomes(achievements: List<AchievementEntry>): List<AchievementOutcome>
    /** Notifies the server of the given achievements. */
    suspend fun notifyAchievements(achievements: List<AchievementEntry>): List<AchievementOutcome>
    /**
     * Success fixes status to OK, but its list may still be null, so a null achievements list
     * alone does not mark a failure.
     */
    sealed interface SyncResult { val status: AchievementStatus; val achievements: List<AchievementEntry>?
        data class Success(override val achievements: List<AchievementEntry>?):
            SyncResult { override val status = AchievementStatus.OK }
        data class Failure(override val status: AchievementStatus, override val achievements: List<AchievementEntry>? = null)
            :  SyncResult } 
        /**
         * Success always holds an entry, while Failure allows both a null entry and a null
         * errorMessage.
         */
        sealed interface AchievementOutcome {
            val status: AchievementStatus
            val achievement: AchievementEntry? 
            data class Success(override val achievement: AchievementEntry): AchievementOutcome { override val status = AchievementStatus.OK } 
            data class Failure(override val status: AchievementStatus, override val achievement: AchievementEntry?, val errorMessage: String?): AchievementOutcome } 
        }
