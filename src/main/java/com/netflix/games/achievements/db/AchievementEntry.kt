/*
 * Holds one achievement of one profile: its display text and icons, plus its unlock and
 * notification progress. The var fields are changed in place after server replies.
 * AchievementUnlockRequest does this for remoteUnlockTimestamp, isLocked and isAwaitingUnlock.
 */
package com.netflix.games.achievements.db

data class AchievementEntry(
    val profileGuid: String,
    val name: String,
    var notificationState: NotificationState,
    val unlockRequestUuid: String?,
    val notificationRequestUuid: String?,
    val title: String?,
    val lockedDescription: String?,
    val unlockedDescription: String?,
    /**
     * Locked asset url.
     */
    val lockedIconUrl: String?,
    /**
     * Unlocked asset url.
     */
    val unlockedIconUrl: String?,
    val localUnlockTimestamp: Long?,
    /**
     * Timestamp returned by achievement server.
     */
    var remoteUnlockTimestamp: Long?,
    var remoteNotificationTimestamp: Long?,
    /**
     * Type of achievement.
     */
    val achievementType: AchievementType,
    val statName: String?,
    val statThresholdValue: Long,
    val isHidden: Boolean,
    var isLocked: Boolean,
    var isAwaitingUnlock: Boolean,
    val ordinal: Int,
)
