package com.netflix.games.achievements.b

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.ParseError
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementType
import com.netflix.games.achievements.db.NotificationState
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError

/**
 * Fetches the game's achievements for a profile with the Achievements query and turns them into
 * entries for that profile, in the order the back end lists them.
 */
internal class JSONException(
    private val profileGuid: String?,
    private val graphQLRepository: NoConnectionError,
) {
    /**
     * Without a profile nothing is fetched. A failed request gives ERROR_NETWORK or ERROR_INTERNAL,
     * a reply without data ERROR_UNAVAILABLE.
     */
    suspend fun fetchAchievements(): AchievementRepository.SyncResult {
        if (profileGuid == null) {
            return AchievementRepository.SyncResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        }
        val response = try {
            graphQLRepository.query(com.netflix.nfgsdk.internal.graphql.data.JSONException(), profileGuid)
        } catch (e: ApolloException) {
            return AchievementRepository.SyncResult.Failure(
                if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
            )
        }
        val achievements = response.data?.ngpAchievements
            ?: return AchievementRepository.SyncResult.Failure(AchievementStatus.ERROR_UNAVAILABLE)
        // An achievement is unlocked when its status is the unlocked case; it counts as notified once
        // the back end has a read time for it.
        return AchievementRepository.SyncResult.Success(
            achievements.mapIndexed { index, item ->
                val achievement = item.achievement
                val status = achievement.status.achievementStatus
                val unlocked = status.onNGPAchievement_Unlocked
                val readAt = unlocked?.markedReadAt?.let { ParseError.parseRfc3339(it.toString()) }
                AchievementEntry(
                    profileGuid = profileGuid,
                    name = achievement.name,
                    notificationState = if (readAt != null) NotificationState.NOTIFIED else NotificationState.NOT_NOTIFIED,
                    unlockRequestUuid = null,
                    notificationRequestUuid = null,
                    title = achievement.title,
                    lockedDescription = achievement.lockedDescription,
                    unlockedDescription = achievement.unlockedDescription,
                    lockedIconUrl = achievement.lockedIconUrl as? String,
                    unlockedIconUrl = achievement.unlockedIconUrl as? String,
                    localUnlockTimestamp = null,
                    remoteUnlockTimestamp = unlocked?.let { ParseError.parseRfc3339(it.unlockedAt.toString()) },
                    remoteNotificationTimestamp = readAt,
                    achievementType = AchievementType.DEFAULT,
                    statName = null,
                    statThresholdValue = 0L,
                    isHidden = status.onNGPAchievement_Locked?.isHidden ?: false,
                    isLocked = unlocked == null,
                    isAwaitingUnlock = false,
                    ordinal = index,
                )
            }
        )
    }
}
