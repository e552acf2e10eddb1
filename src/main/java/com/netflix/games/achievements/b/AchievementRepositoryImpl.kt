/*
 * Implements the repository by reading the current profile guid and GraphQL repository from the
 * injected user agent on each call. Each call hands them to a new helper: JSONException for sync,
 * AchievementUnlockRequest for resolving and AchievementNotifier for notifying.
 */
package com.netflix.games.achievements.b

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent

internal class AchievementRepositoryImpl : AchievementRepository {

    /**
     * Any repository call made before setUserAgent throws UninitializedPropertyAccessException.
     */
    private lateinit var userAgent: UserAgent

    override fun setUserAgent(userAgent: UserAgent) {
        this.userAgent = userAgent
    }

    override suspend fun syncAchievements(profileGuid: String): AchievementRepository.SyncResult {
        val currentProfileGuid = userAgent.getCurrentProfileGuid()
        val service  = userAgent.graphQLRepository()
                
        return JSONException(currentProfileGuid, service)
            .fetchAchievements()
            
    }
    override suspend fun resolveOutcomes(
        achievements: List<AchievementEntry>
    ): List<AchievementRepository.AchievementOutcome> {
        val profileGuid = userAgent.getCurrentProfileGuid()
        return AchievementUnlockRequest(
            profileGuid, achievements, userAgent.graphQLRepository()
        ).resolveUnlocks()
    }

    override suspend fun notifyAchievements(
        achievements: List<AchievementEntry>
    ): List<AchievementRepository.AchievementOutcome> {
        // The guid may be null, in which case AchievementNotifier returns a profile-not-selected
        // failure per entry without calling the backend.
        val profileGuid = userAgent.getCurrentProfileGuid()
        return AchievementNotifier(
            profileGuid, achievements, userAgent.graphQLRepository()
        ).sendNotifications()
    }
}
