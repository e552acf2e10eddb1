/*
 * Selections of RefreshAccount.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Compiled selection tree for a query with one nullable account field and no arguments.
 */
object dumpEvent {

  /**
   * Reuses RootSelections.__account14 as the account sub-selection, so any change to that list
   * also changes this query.
   */
  private val __root15: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.b.AccountType.type
    ).selections(RootSelections.__account14).build()
  )

  fun root(): List<CompiledSelection> = __root15
}
