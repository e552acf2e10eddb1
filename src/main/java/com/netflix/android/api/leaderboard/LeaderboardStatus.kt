package com.netflix.android.api.leaderboard

/**
 * Outcome of a leaderboard call. [value] is the numeric code reported with errors.
 */
enum class LeaderboardStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(1000),
    ERROR_VALIDATION(1001),
    ERROR_NETWORK(1002),
    ERROR_NOT_FOUND(1003),
    ERROR_PLATFORM_NOT_INITIALIZED(1004),
    ERROR_USER_PROFILE_NOT_SELECTED(1005),
}
