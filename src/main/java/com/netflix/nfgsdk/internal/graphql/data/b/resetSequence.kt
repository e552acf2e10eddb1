/*
 * Holds the schema object type NGPLimits, built once in the companion and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class resetSequence {
  public companion object NoConnectionError {
    private val objectType: ObjectType =
        ObjectType(
        name = "NGPLimits"
        )

    public fun type(): ObjectType = objectType
  }
}
