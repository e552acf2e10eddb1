package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LogoutOutcome {
  companion object {
    /**
     * This union has two members, and LogoutFailure is the second.
     */
    val type: UnionType = UnionType("NGPLogoutOutcome", addContextType.NetworkError.type(), LogoutFailure.type)
  }
}
