/*
 * Describes the Apollo object type LoginSuccess, which removeIfExclusiveContext lists as a member
 * of the LoginOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class reportOnDiscreteEvent {
  companion object LoginSuccess {
    private val loginSuccessValue: ObjectType = ObjectType(
      name = "LoginSuccess",
    )

    fun successType(): ObjectType = loginSuccessValue
  }
}
