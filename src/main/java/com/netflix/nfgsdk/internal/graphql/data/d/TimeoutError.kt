/*
 * Selections of NgpCreateSSOToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Holds the compiled selection set for one operation: a single non-null field, createSSOToken,
 * with no arguments and no sub-selections, so it is read as a leaf.
 */
object TimeoutError {
  private val __root1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSSOToken",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * Returns the same prebuilt list on every call; nothing is rebuilt.
   */
  fun root(): List<CompiledSelection> = __root1
}
