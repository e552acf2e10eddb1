/*
 * Supplies the Apollo ObjectType for NGPSSOLoginFailure, built once in the companion and returned
 * unchanged by every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NetworkConnection {
  public companion object NoConnectionError {
    private val loginFailureType: ObjectType =
        ObjectType(
        name = "NGPSSOLoginFailure"
        )

    public fun type(): ObjectType = loginFailureType
  }
}
