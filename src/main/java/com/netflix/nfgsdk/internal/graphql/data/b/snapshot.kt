/*
 * Describes the Apollo union type NGPAchievement_UnlockOutcome with three members, taken from
 * type() on the Logger.State, isDisabled and dumpExlusiveSessions companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class snapshot {
  companion object UnlockOutcome {
    private val unlockOutcomeValue: UnionType = UnionType(
      name = "NGPAchievement_UnlockOutcome",
      Logger.State.NoConnectionError.type(),
      isDisabled.NetworkError.type(),
      dumpExlusiveSessions.JSONException.type(),
    )

    fun outcomeType(): UnionType = unlockOutcomeValue
  }
}
