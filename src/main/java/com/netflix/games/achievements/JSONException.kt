package com.netflix.games.achievements

/**
 * Interface used to perform actions on achievements.
 */
internal interface JSONException {

  /**
   * Retrieves a list of achievements available to the user in an asynchronous manner.
   */
  suspend fun getAchievements(): GetAchievementsResult

  /**
   * Marks an achievement as unlocked in an asynchronous manner.
   *
   * @param identifier The identifier of the achievement to unlock.
   */
  suspend fun unlockAchievement(identifier: String)

  /**
   * Marks an achievement as unlocked and returns the result in an asynchronous manner.
   *
   * @param identifier The identifier of the achievement to unlock.
   */
  suspend fun unlockAchievementNow(identifier: String): UnlockAchievementResult

  /**
   * An implementation of [Achievement].
   */
  class AchievementImpl(
    override val name: String,
    override val isHidden: Boolean,
    override val isLocked: Boolean
  ) : Achievement {

    /**
     * Only another AchievementImpl can be equal, and only when name, isHidden and isLocked all
     * match. Another Achievement implementation with the same values never is.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AchievementImpl) return false

      if (name != other.name) return false
      if (isHidden != other.isHidden) return false
      if (isLocked != other.isLocked) return false

      return true
    }

    /**
     * Combines the same three fields as equals, multiplying by 31 at each step. With both flags
     * true the result is name.hashCode() * 961 + 32, wrapping on overflow.
     */
    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (if (isHidden) 1 else 0)
      result = 31 * result + (if (isLocked) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "Achievement(name=$name, isHidden=$isHidden, isLocked=$isLocked)"
    }
  }
}
