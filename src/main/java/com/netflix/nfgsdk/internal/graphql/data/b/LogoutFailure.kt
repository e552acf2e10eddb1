package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LogoutFailure {
  companion object {
    /**
     * LogoutOutcome lists this type as the second member of its union.
     */
    val type: ObjectType = ObjectType("NGPLogoutFailure")
  }
}
