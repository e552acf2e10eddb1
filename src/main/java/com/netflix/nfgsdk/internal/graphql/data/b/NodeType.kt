/*
 * Declares the GraphQL interface Node, which Account, NGPPlayer and NGPPublicUser implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

public class NodeType {
  public companion object {
    public val type: InterfaceType = InterfaceType(
      name = "Node",
    )
  }
}
