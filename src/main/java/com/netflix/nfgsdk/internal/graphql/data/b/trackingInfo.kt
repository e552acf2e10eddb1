/*
 * Holds the schema object type NGPProgress_InternalError, which implements the interface type from
 * VolleyError.NoConnectionError.type(); type() returns this single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class trackingInfo {
  public companion object NetworkError {
    private val objectType: ObjectType =
        ObjectType(
        name = "NGPProgress_InternalError",
        implements = listOf(VolleyError.NoConnectionError.type())
        )

    public fun type(): ObjectType = objectType
  }
}
