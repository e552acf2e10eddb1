/*
 * Describes the Apollo union type NGPAchievement_Status, whose two members come from the type()
 * calls on the addPendingContexts and resetState companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class setEventSender {
  companion object AchievementStatus {
    private val achievementStatusValue: UnionType = UnionType(
      name = "NGPAchievement_Status",
      addPendingContexts.NoConnectionError.type(),
      resetState.NetworkError.type(),
    )

    fun statusType(): UnionType = achievementStatusValue
  }
}
