/*
 * Bridges callback-style achievement calls to the suspend service. Each request launches a
 * coroutine in this scope, which runs on Dispatchers.IO unless another context is passed. The
 * service's result is logged, then handed to the callback from a nested coroutine on
 * Dispatchers.Main.
 */
package com.netflix.games.achievements

import com.netflix.games.b.NoConnectionError
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthFailureError private constructor(
  private val achievementService: JSONException,
  val logger: NoConnectionError,
  override val coroutineContext: CoroutineContext
) : AchievementClient, CoroutineScope {

  /**
   * Public constructor that fixes the context to Dispatchers.IO. The private one accepts any
   * context but can only be called from within this class.
   */
  constructor(
    achievementService: JSONException,
    logger: NoConnectionError
  ) : this(achievementService, logger, Dispatchers.IO)

  override fun unlockAchievementNow(achievementName: String, callback: Callback<UnlockAchievementResult>) {
    launch {
      val result = achievementService.unlockAchievementNow(achievementName)
      logger.debug(LOG_TAG, "unlockAchievement(unlockAchievementNow=${result.status}, callback=${result.achievement}")
      // The switch to Main makes the callback run on the main thread rather than the IO thread
      // that fetched the result.
      launch(Dispatchers.Main) {
        callback.onResult(result)
      }
    }
  }

  override fun unlockAchievement(achievementName: String) {
    logger.debug(LOG_TAG, "unlockAchievement(achievementId=$achievementName")
    // Fire-and-forget: no result or error reaches the caller.
    launch {
      achievementService.unlockAchievement(achievementName)
    }
  }

  override fun getAchievements(callback: Callback<GetAchievementsResult>) {
    launch {
      val result = achievementService.getAchievements()
      logger.debug(LOG_TAG, "getAchievements(callback=${result.status}, ${result.achievements?.size}")
      launch(Dispatchers.Main) {
        callback.onResult(result)
      }
    }
  }

  companion object {
    private const val LOG_TAG = "nf_achievementClientImpl"
  }
}
