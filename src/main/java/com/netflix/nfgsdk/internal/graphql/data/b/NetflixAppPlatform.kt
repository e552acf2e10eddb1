/*
 * Describes the GraphQL object type NGPLeaderboard for Apollo; the nested companion builds it
 * once, and type() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NetflixAppPlatform {
  public class NetflixAppPlatformImpl {
    public companion object NetworkError {
      private val leaderboardType: ObjectType =
          ObjectType(
          name = "NGPLeaderboard",
          )

      public fun type(): ObjectType = leaderboardType
    }
  }
}
