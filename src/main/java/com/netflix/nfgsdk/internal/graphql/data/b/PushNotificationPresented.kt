/*
 * Defines the Apollo ObjectType for UPIHandleValidationError, which shares its two interfaces with
 * the other handle errors: VolleyError.NoConnectionError.type() and
 * LastAppCrashed.ParseError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class PushNotificationPresented {
  public companion object JSONException {
    private val handleValidationType: ObjectType =
        ObjectType(
        name = "UPIHandleValidationError",
        implements = listOf(VolleyError.NoConnectionError.type(),
            LastAppCrashed.ParseError.type())
        )

    public fun type(): ObjectType = handleValidationType
  }
}
