/*
 * Holds an achievement status fragment: the __typename string plus optional data for the unlocked
 * and locked cases. An unlocked entry carries an unlock time and an optional read time, and a
 * locked entry carries a hidden flag. Nothing here ties the typename to which case is set, so
 * both, one or neither may be present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "RemoveRedundantQualifierName",
    "USELESS_CAST")
class AchievementState(
  val __typename: String,
  val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
  val onNGPAchievement_Locked: OnNGPAchievement_Locked?,
) : Fragment.Data {
  /**
   * unlockedAt is typed Any, so equals and hashCode depend on the runtime class of the stored
   * value.
   */
  class OnNGPAchievement_Unlocked(
    val unlockedAt: Any,
    val markedReadAt: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPAchievement_Unlocked) {
        return false
      }
      if (unlockedAt != other.unlockedAt) {
        return false
      }
      if (markedReadAt != other.markedReadAt) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = unlockedAt.hashCode()
      // A null markedReadAt contributes 0.
      result = 31*result + markedReadAt.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
  }

  class OnNGPAchievement_Locked(
    val isHidden: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPAchievement_Locked) {
        return false
      }
      if (isHidden != other.isHidden) {
        return false
      }
      return true
    }

    /**
     * Maps true to 1 and false to 0, which agrees with equals comparing only isHidden.
     */
    override fun hashCode(): Int = if (isHidden) 1 else 0

    override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AchievementState) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (onNGPAchievement_Unlocked != other.onNGPAchievement_Unlocked) {
      return false
    }
    if (onNGPAchievement_Locked != other.onNGPAchievement_Locked) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // For a locked status with isHidden true and no unlocked data, the result is 31*(31*h + 0) +
    // 1, where h is the typename hash.
    result = 31*result + onNGPAchievement_Unlocked.hashCode()
    result = 31*result + onNGPAchievement_Locked.hashCode()
    return result
  }

  override fun toString(): String = "AchievementStatus(__typename=$__typename, onNGPAchievement_Unlocked=$onNGPAchievement_Unlocked, onNGPAchievement_Locked=$onNGPAchievement_Locked)"
}
