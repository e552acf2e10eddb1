/*
 * Declares the GraphQL object type RevokePushConsentResponse, with no interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class RevokePushConsentResponseType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "RevokePushConsentResponse",
    )
  }
}
