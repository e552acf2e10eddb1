/*
 * Declares the NGPAuthenticatedUser object type, registered as implementing the NodeType
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AuthenticatedUser {
  companion object {
    val type: ObjectType = ObjectType("NGPAuthenticatedUser", implements = listOf(NodeType.type))
  }
}
