/*
 * Selections of LeaderboardMoreEntriesBackward.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection tree of the backward page query. It matches the forward tree in values,
 * except that moreEntries takes last and before in place of first and after. It borrows the
 * entries selection from values.__moreEntries11.
 */
object valueOf {

  /**
   * last and before are operation variables, so their values are bound when the query runs, not
   * here.
   */
  private val __onNGPLeaderboard12: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = com.netflix.nfgsdk.internal.graphql.data.b.EntriesOutcome.type
    ).arguments(listOf(
      CompiledArgument.Builder("last", CompiledVariable("last")).build(),
      CompiledArgument.Builder("before", CompiledVariable("before")).build()
    )).selections(values.__moreEntries11).build()
  )

  /**
   * Properties initialize top to bottom, so this list must stay below __onNGPLeaderboard12; moved
   * above it, it would read null while the object initializes.
   */
  private val __ngpLeaderboard13: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(__onNGPLeaderboard12).build()
  )

  /**
   * ngpLeaderboard is not wrapped in CompiledNotNullType, so it may be null, and the leaderboard
   * readers then return ERROR_NOT_FOUND.
   */
  private val __root14: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = com.netflix.nfgsdk.internal.graphql.data.b.logHandledException.outcomeType()
    ).arguments(listOf(
      CompiledArgument.Builder("leaderboardName", CompiledVariable("leaderboardName")).build()
    )).selections(__ngpLeaderboard13).build()
  )

  /**
   * Returns the same shared list on every call.
   */
  fun root(): List<CompiledSelection> = __root14
}
