/*
 * Holds the Apollo ObjectType describing the GraphQL object NGPAccessDeniedError.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AccessDeniedError {
  companion object {
    val type: ObjectType = ObjectType("NGPAccessDeniedError")
  }
}
