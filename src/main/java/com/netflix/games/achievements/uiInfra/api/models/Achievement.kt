/*
 * Holds one achievement for display and gives achievements a natural order: status first, through
 * AchievementStatus.compareWith, then localized title. As a result, unlocked achievements sort
 * ahead of locked ones.
 */
package com.netflix.games.achievements.uiInfra.api.models

import java.net.URL

/**
 * Achievement model
 *
 * @property achievementId ID of the achievement
 * @property localizedTitle Localized title
 * @property localizedDescription Localized description
 * @property imageUrl Image URL, null when the achievement has none
 * @property status Locked or unlocked state
 */
public data class Achievement(
    public val achievementId: String,
    public val localizedTitle: String,
    public val localizedDescription: String,
    public val imageUrl: URL?,
    public val status: AchievementStatus
) : Comparable<Achievement> {
    override fun compareTo(other: Achievement): Int {
        // compare achievement status first
        status.compareWith(other.status).takeIf { it != 0 }?.apply {
            // A non-zero status result decides the order by itself. Only equal statuses fall
            // through to a plain String comparison of titles.
            return this
        }
        return localizedTitle.compareTo(other.localizedTitle)
    }
}
