/*
 * Declares the GraphQL object type NGPPublicUserLookupError, which implements the interface type
 * given by VolleyError.NoConnectionError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NGPPublicUserLookupErrorType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPPublicUserLookupError",
      implements = listOf(VolleyError.NoConnectionError.type()),
    )
  }
}
