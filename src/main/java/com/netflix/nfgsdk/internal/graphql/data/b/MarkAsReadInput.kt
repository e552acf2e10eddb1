/*
 * Holds the two strings of an NGPAchievement_MarkAsReadInput value and gives it equality, hashing
 * and text output based on those values.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

class endSession(
  val achievementName: String,
  val idempotentKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is endSession) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  /**
   * Combines the two field hashes with multiplier 31, so any two inputs that equals reports as
   * equal get the same hash.
   */
  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
  }
}
