/*
 * Holds the Apollo ObjectType describing the GraphQL object
 * NGPAchievement_ArchivedAchievementError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AchievementArchivedError {
  companion object {
    val type: ObjectType = ObjectType("NGPAchievement_ArchivedAchievementError")
  }
}
