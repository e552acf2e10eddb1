/*
 * Holds the Apollo ObjectType describing the GraphQL object NGPAchievement.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Achievement {
  companion object {
    val type: ObjectType = ObjectType("NGPAchievement")
  }
}
