package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Another name for NGPAchievement_ArchivedAchievementError: it hands out the type that
 * AchievementArchivedError holds.
 */
public class dumpExlusiveSessions {
  public companion object JSONException {
    public fun type(): ObjectType = AchievementArchivedError.type
  }
}
