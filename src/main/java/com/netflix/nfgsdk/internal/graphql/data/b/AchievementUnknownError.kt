/*
 * Holds the Apollo ObjectType describing the GraphQL object
 * NGPAchievement_UnknownAchievementError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AchievementUnknownError {
  companion object {
    val type: ObjectType = ObjectType("NGPAchievement_UnknownAchievementError")
  }
}
