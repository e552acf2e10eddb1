/*
 * Declares the GraphQL object type NGPPublicUserNotFoundError, which implements the interface type
 * given by VolleyError.NoConnectionError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NGPPublicUserNotFoundErrorType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPPublicUserNotFoundError",
      implements = listOf(VolleyError.NoConnectionError.type()),
    )
  }
}
