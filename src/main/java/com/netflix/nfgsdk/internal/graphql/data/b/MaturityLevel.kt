/*
 * Holds the Apollo ObjectType for the GraphQL type NGPProgress_SlotConflictError, which implements
 * the interface from VolleyError.NoConnectionError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class MaturityLevel {
  public companion object ParseError {
    private val slotConflictErrorType: ObjectType =
        ObjectType(
        name = "NGPProgress_SlotConflictError",
        implements = listOf(VolleyError.NoConnectionError.type())
        )

    public fun type(): ObjectType = slotConflictErrorType
  }
}
