package com.netflix.mediaclient.service

import com.netflix.games.achievements.db.AchievementType
import com.netflix.games.achievements.db.NotificationState

/**
 * Type converters of the achievements database: enums are stored by ordinal.
 */
class Request {
    fun fromNotificationState(state: NotificationState): Int = state.ordinal

    fun toNotificationState(value: Int): NotificationState = NotificationState.values()[value]

    fun toAchievementTypeValue(type: AchievementType): Int = type.ordinal

    fun toAchievementType(value: Int): AchievementType = AchievementType.values()[value]
}
