/*
 * Declares the GraphQL object type NGPPublicUser, which implements the Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NGPPublicUserType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPPublicUser",
      implements = listOf(NodeType.type),
    )
  }
}
