package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class PushNotificationAcknowledged {
  public companion object ParseError {
    private val handleUnavailableType: ObjectType =
        ObjectType(
        name = "UPIHandleUnavailableError",
        implements = listOf(VolleyError.NoConnectionError.JSONException(),
            LastAppCrashed.ParseError.AuthFailureError())
        )

    public fun JSONException(): ObjectType = handleUnavailableType
  }
}
