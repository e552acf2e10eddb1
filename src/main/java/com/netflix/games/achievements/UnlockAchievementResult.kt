package com.netflix.games.achievements

/** Represents the data returned by a call to unlock an achievement. */
interface UnlockAchievementResult {
  /** Indicates whether the asynchronous call was successful, and if not, what error occurred. */
  val status: AchievementStatus

  /** The [Achievement] the call was made for. */
  val achievement: Achievement

  /**
   * An implementation of [UnlockAchievementResult] that represents a successful response to a call
   * to unlock an achievement.
   *
   * @param achievement The unlocked [Achievement].
   */
  data class Success(override val achievement: Achievement) : UnlockAchievementResult {
    /**
     * Success always reports OK, so callers can branch on status alone. Both cases carry the
     * achievement the call was made for, so it is still there on failure.
     */
    override val status: AchievementStatus
      get() = AchievementStatus.OK
  }

  /**
   * An implementation of [UnlockAchievementResult] that represents a failure of a call to unlock an
   * achievement.
   *
   * @param status Indicates what caused the error when the call to unlock the achievement was made.
   * @param achievement The [Achievement] the call was made for.
   */
  data class Failure(
      override val status: AchievementStatus,
      override val achievement: Achievement
  ) : UnlockAchievementResult
}
