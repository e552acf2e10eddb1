/*
 * Models an achievement as either unlocked or locked and defines one ordering shared by both. Each
 * variant's compareTo and compareWith pass straight to the companion compare, so sorting a mixed
 * list gives one consistent order. That order puts unlocked before locked, newer unlock dates
 * before older ones, and unhidden locked entries before hidden ones.
 */
package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

public sealed interface AchievementStatus : Comparable<AchievementStatus> {
    public fun compareWith(other: AchievementStatus): Int

    public companion object {
        /**
         * Returns a negative value when e should come first. For example, Unlocked vs Locked gives
         * -1, and Locked(hidden = true) vs Locked(hidden = false) gives 1.
         */
        public fun compare(e: AchievementStatus, other: AchievementStatus): Int {
            when {
                (e is Unlocked && other is Locked) -> return -1
                (e is Locked && other is Unlocked) -> return 1
                // Both are Unlocked, compare by unlocked date
                e is Unlocked && other is Unlocked -> {
                    when {
                        e.unlockedDate == null && other.unlockedDate == null -> return 0
                        // An unlocked entry with a date sorts before one without a date, and two
                        // undated entries count as equal.
                        e.unlockedDate != null && other.unlockedDate == null -> return -1
                        e.unlockedDate == null && other.unlockedDate != null -> return 1
                        else -> {} // Both are non-null
                    }

                    // Both dates are non-null at this point
                    val compare = e.unlockedDate!!.compareTo(other.unlockedDate!!)
                    // Negating puts the later date first. If e is newer, Date.compareTo yields a
                    // positive value, and this returns a negative one.
                    return -compare // Reverse to place newer dates higher
                }
                // Both are Locked, hidden achievements come after unhidden ones
                e is Locked && other is Locked -> {
                    val sameHidden = e.hidden == other.hidden
                    when {
                        sameHidden -> return 0
                        e.hidden -> return 1
                        else -> {} // Other must be hidden
                    }
                    // Reached only when e is unhidden and other is hidden, so e goes first.
                    return -1
                }
                else -> {} // No cases should go here
            }
            // Reached only for a pair that none of the cases above matched, which is then treated
            // as equal.
            return 0
        }
    }

    public data class Unlocked(
        val unlockedDate: Date?,
        val isNotified: Boolean
    ) : AchievementStatus {
        override fun compareWith(other: AchievementStatus): Int {
            return compare(this, other)
        }

        override fun compareTo(other: AchievementStatus): Int {
            return compareWith(other)
        }
    }

    public data class Locked(
        val type: LockType = LockType.Default,
        val hidden: Boolean = false
    ) : AchievementStatus {
        override fun compareWith(other: AchievementStatus): Int {
            return compare(this, other)
        }

        override fun compareTo(other: AchievementStatus): Int {
            return compareWith(other)
        }
    }
}
