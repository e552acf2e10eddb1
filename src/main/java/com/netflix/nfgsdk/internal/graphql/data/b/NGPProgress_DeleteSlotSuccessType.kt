/*
 * Declares the GraphQL object type NGPProgress_DeleteSlotSuccess, with no interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_DeleteSlotSuccessType {
  companion object {
    val type: ObjectType = ObjectType(
      name = "NGPProgress_DeleteSlotSuccess"
    )
  }
}
