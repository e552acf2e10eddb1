package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class MarkAsReadSuccess {
  companion object {
    /**
     * The schema name keeps the NGPAchievement_ prefix that the Kotlin name drops.
     */
    val type: ObjectType = ObjectType("NGPAchievement_MarkAsReadSuccess")
  }
}
