/*
 * Declares the GraphQL object type NGPPlayer, which implements the Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NGPPlayerType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPPlayer",
      implements = listOf(NodeType.type),
    )
  }
}
