/*
 * Selections of LeaderboardInfo.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selection tree for LeaderboardInfo. It uses the shared ngpLeaderboard root, looked up by
 * leaderboardName, and an NGPLeaderboard fragment narrows it to the leaderboard's name and total
 * entry count.
 */
object ServerError {
  /**
   * totalPlayerEntries has no CompiledNotNullType, so the count may be null even when the name is
   * present.
   */
  private val __onNGPLeaderboard1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "totalPlayerEntries",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build()
  )

  private val __ngpLeaderboard2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(__onNGPLeaderboard1).build()
  )

  /**
   * The root field is nullable, and leaderboardName comes from the operation variable of the same
   * name.
   */
  private val __root3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = com.netflix.nfgsdk.internal.graphql.data.b.logHandledException.outcomeType()
    ).arguments(listOf(
      CompiledArgument.Builder("leaderboardName", CompiledVariable("leaderboardName")).build()
    )).selections(__ngpLeaderboard2).build()
  )

  /**
   * Returns the prebuilt tree on every call.
   */
  fun root(): List<CompiledSelection> = __root3
}
