/*
 * Exposes the Apollo ObjectType for SSOTokenRenewed, created once and returned as the same
 * instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class Operation {
  public companion object JSONException {
    private val tokenRenewedType: ObjectType =
        ObjectType(
        name = "SSOTokenRenewed",
        )

    public fun type(): ObjectType = tokenRenewedType
  }
}
