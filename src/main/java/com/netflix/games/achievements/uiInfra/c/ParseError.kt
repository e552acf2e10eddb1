package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.NoConnectionError
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo

/**
 * Hands the UI an [AchievementsRepo] over the running achievement service.
 */
class ParseError {
    companion object JSONException {
        /**
         * Built on each call, so a repo made before the service starts doesn't stay without a source.
         */
        fun achievementsRepo(): AchievementsRepo = AchievementsRepoImpl(NoConnectionError.currentInstance())
    }
}
