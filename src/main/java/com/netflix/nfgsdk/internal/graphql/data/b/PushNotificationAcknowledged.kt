/*
 * Defines the Apollo ObjectType for UPIHandleUnavailableError, which implements two interfaces
 * taken from VolleyError.NoConnectionError.type() and LastAppCrashed.ParseError.type(); the
 * descriptor is built once and reused.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class PushNotificationAcknowledged {
  public companion object ParseError {
    private val handleUnavailableType: ObjectType =
        ObjectType(
        name = "UPIHandleUnavailableError",
        implements = listOf(VolleyError.NoConnectionError.type(),
            LastAppCrashed.ParseError.type())
        )

    public fun type(): ObjectType = handleUnavailableType
  }
}
