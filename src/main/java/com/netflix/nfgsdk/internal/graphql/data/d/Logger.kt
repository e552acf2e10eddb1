/*
 * Selections of NgpProgressGetSlotIds.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Describes the NgpProgressGetSlotIds response as a nested selection tree. The root asks for
 * ngpProgress_slots, each slot asks for slotClientId and currentSnapshot, and each snapshot asks
 * only for its id. The lists are declared leaf first because object properties initialize in
 * declaration order.
 */
object Logger {
  private val __currentSnapshot1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build()
  )

  private val __ngpProgressslots2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LoggingSource.type())
    ).selections(__currentSnapshot1).build()
  )

  /**
   * Both CompiledNotNullType wrappers matter: the outer one makes the list non-null and the inner
   * one makes its elements non-null, so [] fits the type while null or [null] does not.
   */
  private val __root3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slots",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.JsonSerializer.type())))
    ).selections(__ngpProgressslots2).build()
  )

  fun root(): List<CompiledSelection> = __root3
}
