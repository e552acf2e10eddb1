/*
 * Selections of createAutoLoginToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection set of createAutoLoginToken.
 */
object JSONException {
  /**
   * A single non-null leaf field with no sub-selections. Its scope argument is bound to the
   * variable tokenScope.
   */
  private val __root1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createAutoLoginToken",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).arguments(listOf(
      CompiledArgument.Builder("scope", CompiledVariable("tokenScope")).build()
    )).build()
  )

  /**
   * Returns the list built once when the object is initialized.
   */
  fun root(): List<CompiledSelection> = __root1
}
