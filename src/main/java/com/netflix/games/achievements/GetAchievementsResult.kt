package com.netflix.games.achievements

/** Represents the data returned by a call to retrieve the achievements. */
interface GetAchievementsResult {
  /** Indicates whether the asynchronous call was successful, and if not, what error occurred. */
  val status: AchievementStatus

  /** If successful, the list of achievements. */
  val achievements: List<Achievement>?

  /**
   * An implementation of [GetAchievementsResult] that represents a successful response to a call to
   * retrieve the achievements.
   *
   * @param achievements The list of achievements.
   */
  data class Success(override val achievements: List<Achievement>?) : GetAchievementsResult {
    // Success always reports OK, so status alone tells the two cases apart. Even so, achievements
    // may still be null on success.
    override val status: AchievementStatus
      get() = AchievementStatus.OK
  }

  /**
   * An implementation of [GetAchievementsResult] that represents a failure of a call to retrieve the
   * achievements.
   *
   * @param status Indicates what error occurred when the call to retrieve the achievements was made.
   */
  data class Failure(override val status: AchievementStatus) : GetAchievementsResult {
    /**
     * The setter is private and nothing in this class assigns it, so a Failure never carries
     * achievements.
     */
    override var achievements: List<Achievement>? = null
      private set
  }
}
