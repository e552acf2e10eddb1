package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * The root type of every query, as b.Mutation is the root of every mutation.
 */
public class toJsonArray {
  public companion object JSONException {
    private val queryType: ObjectType =
        ObjectType(
        name = "Query"
        )

    public fun type(): ObjectType = queryType
  }
}
