/*
 * Selections of AllocateSyntheticTests.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection set of AllocateSyntheticTests, reached through root().
 */
object AuthFailureError {
  /**
   * Each allocated test selects testId and cell, both non-null. This list must be declared before
   * __root2, because an object's properties are initialized in textual order.
   */
  private val __allocateSyntheticTests1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "testId",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type())
    ).build(),
    CompiledField.Builder(
      name = "cell",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type())
    ).build()
  )

  /**
   * allocateSyntheticTests is a list of non-null items, and its payload argument is bound to the
   * variable appData.
   */
  private val __root2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allocateSyntheticTests",
      type = CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.TestAllocationType.type))
    ).arguments(listOf(
      CompiledArgument.Builder("payload", CompiledVariable("appData")).build()
    )).selections(__allocateSyntheticTests1).build()
  )

  fun root(): List<CompiledSelection> = __root2
}
