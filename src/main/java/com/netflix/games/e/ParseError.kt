package com.netflix.games.e

/**
 * What happened to a push or local notification.
 */
enum class ParseError {
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED,
}
