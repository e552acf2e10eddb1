/*
 * Holds the Apollo ObjectType describing the GraphQL object NGPLeaderboard_EntriesConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class EntriesConnection {
  companion object {
    val type: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")
  }
}
