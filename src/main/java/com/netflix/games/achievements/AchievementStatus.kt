package com.netflix.games.achievements

/**
 * Outcome of an achievements call.
 */
enum class AchievementStatus {
  OK,
  ERROR_USER_PROFILE_NOT_SELECTED,
  ERROR_UNKNOWN_ACHIEVEMENT,
  ERROR_ARCHIVED_ACHIEVEMENT,
  ERROR_NETWORK,
  ERROR_INTERNAL,
  ERROR_UNAVAILABLE
}
