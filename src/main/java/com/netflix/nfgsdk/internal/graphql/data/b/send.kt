/*
 * Holds the schema object type FeatureUnavailable, built once in the companion and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class send {
  public companion object NoConnectionError {
    private val objectType: ObjectType =
        ObjectType(
        name = "FeatureUnavailable"
        )

    public fun type(): ObjectType = objectType
  }
}
