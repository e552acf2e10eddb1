/*
 * Declares the UPIHandleConfiguration object type, registered as implementing the NodeType
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class HandleConfiguration {
  companion object {
    val type: ObjectType = ObjectType("UPIHandleConfiguration", implements = listOf(NodeType.type))
  }
}
