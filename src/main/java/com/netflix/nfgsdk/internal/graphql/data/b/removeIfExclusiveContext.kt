/*
 * Describes the Apollo union type LoginOutcome, whose three members are LoginSuccess from
 * reportOnDiscreteEvent plus two more object types from other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class removeIfExclusiveContext {
  companion object LoginOutcome {
    private val loginOutcomeValue: UnionType = UnionType(
      name = "LoginOutcome",
      reportOnDiscreteEvent.successType(),
      addContext.AuthFailureError.type(),
      TestAllocations.NoConnectionError.type(),
    )

    fun outcomeType(): UnionType = loginOutcomeValue
  }
}
