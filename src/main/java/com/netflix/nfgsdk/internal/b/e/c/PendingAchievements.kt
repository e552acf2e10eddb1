package com.netflix.nfgsdk.internal.b.e.c

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import java.util.concurrent.locks.ReentrantLock

// Helper class to manage the set of pending achievements
class PendingAchievements {
    private val achievements = HashSet<Achievement>()
    private val ids = HashSet<String>()
    /**
     * One lock guards both sets so the filter sees them in a consistent state.
     */
    private val lock = ReentrantLock()

    fun addIds(achievementIds: List<String>) {
        try {
            lock.lock()
            ids.addAll(achievementIds)
        } finally {
            lock.unlock()
        }
    }

    fun addAchievements(achievements: List<Achievement>) {
        try {
            lock.lock()
            this.achievements.addAll(achievements)
        } finally {
            lock.unlock()
        }
    }

    // Returns all set achievements after removing any whose id has already been recorded
    fun takePendingAchievements(): List<Achievement> = try {
        lock.lock()
        // Ids are never cleared, so an achievement whose id was recorded is dropped for good.
        // Others stay in the set and are returned again by later calls.
        achievements.removeAll {
            ids.contains(it.achievementId)
        }
        achievements.toList()
    } finally {
        lock.unlock()
    }
}
