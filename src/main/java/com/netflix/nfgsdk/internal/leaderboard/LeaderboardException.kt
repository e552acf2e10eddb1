package com.netflix.nfgsdk.internal.leaderboard

/**
 * Wraps a failed leaderboard read for the error report; the message names the read.
 */
class LeaderboardException(message: String, cause: Throwable) : Exception(message, cause)
