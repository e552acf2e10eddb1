package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    /**
     * This is the root mutation type, and its name must stay exactly Mutation.
     */
    val type: ObjectType = ObjectType("Mutation")
  }
}
