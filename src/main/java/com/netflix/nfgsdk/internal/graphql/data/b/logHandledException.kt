/*
 * Describes the Apollo union type NGPLeaderboard_Outcome, whose two members come from the type()
 * calls of other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class logHandledException {
  companion object Outcome {
    /**
     * Built once when the companion loads, so every outcomeType() call returns this same instance.
     */
    private val leaderboardOutcomeValue: UnionType = UnionType(
      name = "NGPLeaderboard_Outcome",
      NetflixAppPlatform.NetflixAppPlatformImpl.NetworkError.type(),
      Platform.LocalLogger.ParseError.type(),
    )

    fun outcomeType(): UnionType = leaderboardOutcomeValue
  }
}
