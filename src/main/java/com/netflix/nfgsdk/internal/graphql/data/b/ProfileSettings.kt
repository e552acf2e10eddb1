/*
 * Supplies the Apollo ObjectType for NGPProgress_SlotLimitExceededError, which implements the same
 * interface as the slot-conflict error, VolleyError.NoConnectionError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class ProfileSettings {
  public companion object NetworkError {
    private val slotLimitExceededType: ObjectType =
        ObjectType(
        name = "NGPProgress_SlotLimitExceededError",
        implements = listOf(VolleyError.NoConnectionError.type())
        )

    public fun type(): ObjectType = slotLimitExceededType
  }
}
