package com.netflix.games.achievements

import com.netflix.games.util.Callback

/**
 * The game's entry to achievements: unlock them and read them for the current profile.
 */
interface AchievementClient {
  /**
   * Unlocks the named achievement and passes the result to [callback] on the main thread.
   */
  fun unlockAchievementNow(achievementName: String, callback: Callback<UnlockAchievementResult>)

  /**
   * Unlocks the named achievement; no result is returned.
   */
  fun unlockAchievement(achievementName: String)

  /**
   * Passes the current profile's achievements to [callback] on the main thread.
   */
  fun getAchievements(callback: Callback<GetAchievementsResult>)
}
