/*
 * Factory for the game's AchievementClient. Each call wires a new AchievementRepositoryImpl and
 * service from the given context, platform, achievementCl and logger, then wraps the service with
 * the logger.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.achievements.b.AchievementRepositoryImpl
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Builds the game's [AchievementClient] over a new achievement service.
 */
internal object NetworkError {
  fun createClient(
    context: Context,
    platform: NetflixPlatform,
    achievementCl: com.netflix.mediaclient.c.JSONException,
    logger: com.netflix.games.b.NoConnectionError
  ): AchievementClient {
    val service = NoConnectionError(context, platform, AchievementRepositoryImpl(), achievementCl, logger)
    return AuthFailureError(service, logger)
  }
}
