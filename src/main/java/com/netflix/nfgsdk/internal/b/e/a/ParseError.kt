package com.netflix.nfgsdk.internal.b.e.a

import android.content.Context
import com.netflix.games.achievements.uiInfra.api.models.Achievement

/**
 * Shows the player the achievements that were just unlocked.
 */
interface ParseError {
    /**
     * Starts following the game's activities, beginning with the visible one.
     */
    fun attach(context: Context, visibilityProvider: com.netflix.mediaclient.android.app.ParseError)

    /**
     * Hands over achievements to show.
     */
    fun showAchievements(achievements: List<Achievement>)
}
