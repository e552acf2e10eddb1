/*
 * Defines the Apollo ObjectType for UPIHandleModerationError, built once and implementing the two
 * interfaces from VolleyError.NoConnectionError.type() and LastAppCrashed.ParseError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class PushNotificationDismissed {
  public companion object AuthFailureError {
    private val handleModerationType: ObjectType =
        ObjectType(
        name = "UPIHandleModerationError",
        implements = listOf(VolleyError.NoConnectionError.type(),
            LastAppCrashed.ParseError.type())
        )

    public fun type(): ObjectType = handleModerationType
  }
}
