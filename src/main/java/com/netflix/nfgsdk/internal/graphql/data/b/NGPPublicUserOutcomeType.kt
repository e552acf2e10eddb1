/*
 * Declares the GraphQL union NGPPublicUserOutcome, whose value is one of NGPPublicUser,
 * NGPPublicUserNotFoundError or NGPPublicUserLookupError, so readers must branch on __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

public class NGPPublicUserOutcomeType {
  public companion object {
    public val type: UnionType = UnionType(
      "NGPPublicUserOutcome",
      NGPPublicUserType.type, NGPPublicUserNotFoundErrorType.type,
        NGPPublicUserLookupErrorType.type,
    )
  }
}
