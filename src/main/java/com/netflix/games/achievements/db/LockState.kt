package com.netflix.games.achievements.db

/**
 * Lock state of an entry. The ordinal is the value of the is_locked column: UNLOCKED = 0, LOCKED = 1.
 */
enum class LockState {
    UNLOCKED,
    LOCKED;

    /** The entry's isLocked value for this state. */
    fun isLocked(): Boolean = this == LOCKED
}
