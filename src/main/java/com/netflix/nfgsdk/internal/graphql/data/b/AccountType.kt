/*
 * Declares the GraphQL object type Account, which implements the Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class AccountType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "Account",
      implements = listOf(NodeType.type),
    )
  }
}
