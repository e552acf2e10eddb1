package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * NGPAchievement_UnlockInput: one achievement to unlock, with the key that makes a repeated
 * request for it count once.
 */
class alertSender(
  val achievementName: String,
  val idempotentKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is alertSender) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
  }
}
