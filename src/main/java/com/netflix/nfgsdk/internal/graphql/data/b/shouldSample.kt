/*
 * Holds the schema object type NGPAccess, built once in the companion and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class shouldSample {
  public companion object ParseError {
    private val objectType: ObjectType =
        ObjectType(
        name = "NGPAccess"
        )

    public fun type(): ObjectType = objectType
  }
}
