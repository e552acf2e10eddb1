/*
 * Provides the Apollo ObjectType for AcquisitionLoginConfiguration, created once with no
 * implemented interfaces and shared by all type() calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class NoConnectionError {
  public companion object AuthFailureError {
    private val loginConfigurationType: ObjectType =
        ObjectType(
        name = "AcquisitionLoginConfiguration"
        )

    public fun type(): ObjectType = loginConfigurationType
  }
}
