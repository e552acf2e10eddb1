/*
 * Turns an optional data source into Achievement models for the UI. Each query forwards to the
 * source and maps every emitted list of database entries through toAchievement. When the source is
 * null, each query instead returns a flow that emits one empty list or one zero count.
 * markNotified passes straight to the source and does nothing without one.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.ParseError.NetworkError.toDate
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NotificationState
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.achievements.uiInfra.api.models.LockType

import java.net.URL

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform

public class AchievementsRepoImpl(
    private val source: AchievementsDataSource?
): AchievementsRepo {

    override fun allAchievements(): Flow<List<Achievement>> {
        // The elvis return leaves the method early when there is no source, so collectors still
        // receive one empty list.
        val src = source?.allEntries() ?: return flowOf(emptyList())
        return src.transform { entries ->
            emit(entries.map { toAchievement(it) })
        }
    }

    override fun achievementCount(): Flow<AchievementCount> {
        // Without a source, a single AchievementCount(0, 0) is emitted.
        return source?.achievementCount() ?: return flowOf(AchievementCount(0, 0))
    }

    override fun filteredAchievements(filter: AchievementFilter): Flow<List<Achievement>> {
        val src = source?.filteredEntries(filter) ?: return flowOf(emptyList())
        return src.transform { entries ->
            emit(entries.map { toAchievement(it) })
        }
    }

    override fun markNotified(achievementIds: List<String>) {
        source?.markNotified(achievementIds)
    }

    fun toAchievement(achievementEntry: AchievementEntry): Achievement {
        // A locked entry keeps its hidden flag, which AchievementStatus.compare uses for ordering.
        // An unlocked entry turns its timestamp into a Date, which is null when no timestamp
        // exists, and counts as notified only in the NOTIFIED state.
        val status = if (achievementEntry.isLocked) {
            AchievementStatus.Locked(LockType.Default, achievementEntry.isHidden)
        } else {
            AchievementStatus.Unlocked(
                achievementEntry.remoteUnlockTimestamp?.let { toDate(it) },
                achievementEntry.notificationState == NotificationState.NOTIFIED
            )
        }
        // Locked entries use the locked description and image, while unlocked ones use the
        // unlocked description and regular image. A missing title or description becomes an empty
        // string, a missing image null.
        return Achievement(
            achievementEntry.name,
            achievementEntry.title ?: "",
            (if (achievementEntry.isLocked) achievementEntry.lockedDescription else
                achievementEntry.unlockedDescription) ?: "",
            (if (achievementEntry.isLocked) achievementEntry.lockedIconUrl else
                achievementEntry.unlockedIconUrl)?.let { URL(it) },
            status
        )
    }
}
