package com.netflix.games.achievements.db

/**
 * Whether the player has been shown an unlocked achievement. Stored by ordinal.
 */
enum class NotificationState {
    NOT_NOTIFIED,
    NOTIFIED
}
