package com.netflix.games.achievements.db

/**
 * Type of an achievement entry. Stored by ordinal. The back end's achievement list carries no type, so
 * every entry read from it is DEFAULT.
 */
enum class AchievementType {
    DEFAULT
}
