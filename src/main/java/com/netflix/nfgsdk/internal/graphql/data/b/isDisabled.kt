package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Another name for NGPAchievement_UnknownAchievementError: it hands out the type that
 * AchievementUnknownError holds.
 */
public class isDisabled {
  public companion object NetworkError {
    public fun type(): ObjectType = AchievementUnknownError.type
  }
}
