/*
 * Registers the GraphQL scalar Uri with Apollo, mapped to kotlin.Any, so its values carry no
 * narrower Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

public class PushNotificationResolved {
  public companion object NetworkError {
    private val uriType: CustomScalarType =
        CustomScalarType("Uri", "kotlin.Any")

    public fun type(): CustomScalarType = uriType
  }
}
