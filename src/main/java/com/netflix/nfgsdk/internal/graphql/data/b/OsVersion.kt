/*
 * Exposes the Apollo ObjectType for NGPSdkConfig, built once when the companion loads and then
 * reused.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class OsVersion {
  public companion object ParseError {
    private val sdkConfigType: ObjectType =
        ObjectType(
        name = "NGPSdkConfig"
        )

    public fun type(): ObjectType = sdkConfigType
  }
}
