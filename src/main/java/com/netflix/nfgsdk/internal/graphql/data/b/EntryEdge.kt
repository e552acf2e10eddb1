/*
 * Holds the Apollo ObjectType describing the GraphQL object NGPLeaderboard_EntryEdge.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class EntryEdge {
  companion object {
    val type: ObjectType = ObjectType("NGPLeaderboard_EntryEdge")
  }
}
