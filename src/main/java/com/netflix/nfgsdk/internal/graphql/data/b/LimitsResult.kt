package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LimitsResult {
  companion object {
    /**
     * A value of this union resolves to one of the two listed member types.
     */
    val type: UnionType = UnionType("NGPLimitsResult", resetSequence.NoConnectionError.type(), Platform.ErrorReporter.NetworkError.type())
  }
}
