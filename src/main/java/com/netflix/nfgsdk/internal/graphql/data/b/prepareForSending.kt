/*
 * Describes the Apollo object type NGPProgress_ValidationError, which implements the one interface
 * returned by VolleyError.NoConnectionError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class prepareForSending {
  companion object NoConnectionError {
    private val validationErrorValue: ObjectType = ObjectType(
      name = "NGPProgress_ValidationError",
      implements = listOf(
        VolleyError.NoConnectionError.type()
      )
    )

    /**
     * Returns the same cached instance on every call.
     */
    fun type(): ObjectType = validationErrorValue
  }
}
