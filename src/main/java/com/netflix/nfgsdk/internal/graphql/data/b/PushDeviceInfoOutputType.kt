/*
 * Declares the GraphQL object type PushDeviceInfoOutput, with no interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class PushDeviceInfoOutputType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "PushDeviceInfoOutput",
    )
  }
}
