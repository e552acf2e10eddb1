/*
 * Selections of LeaderboardCurrentPlayerEntry.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selection tree for LeaderboardCurrentPlayerEntry. ngpLeaderboard, looked up by name, leads to
 * the leaderboard's currentPlayerEntry. From there, player leads through publicIdentity and handle
 * down to fullHandle. Each level that can be polymorphic selects __typename plus a fragment. The
 * lists run from leaf to root so that each one is initialized before the list that embeds it.
 */
object ParseError {
  /**
   * fullHandle is nullable, the last of several nullable steps on the way down.
   */
  private val __handle1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * __typename is read here without any fragment, alongside the nullable handle.
   */
  private val __publicIdentity2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "handle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation.type()
    ).selections(__handle1).build()
  )

  /**
   * id is non-null, while publicIdentity may be absent. As a result, fullHandle is missing
   * whenever publicIdentity, handle or fullHandle itself is null.
   */
  private val __onNGPPlayer3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity",
      type = com.netflix.nfgsdk.internal.graphql.data.b.addItself.type()
    ).selections(__publicIdentity2).build()
  )

  private val __player4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(__onNGPPlayer3).build()
  )

  /**
   * position and rank share the ExtLogger type and are both non-null, and statValue uses LongType.
   * player is non-null, so an entry is declared to name its player.
   */
  private val __onNGPLeaderboardEntry5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type())
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type())
    ).build(),
    CompiledField.Builder(
      name = "statValue",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LongType.type)
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.NGPPlayerType.type)
    ).selections(__player4).build()
  )

  private val __currentPlayerEntry6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(__onNGPLeaderboardEntry5).build()
  )

  /**
   * currentPlayerEntry is nullable, so a leaderboard can come back with a name but no entry for
   * the current player.
   */
  private val __onNGPLeaderboard7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "currentPlayerEntry",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reInit.outcomeType()
    ).selections(__currentPlayerEntry6).build()
  )

  private val __ngpLeaderboard8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(__onNGPLeaderboard7).build()
  )

  /**
   * The root field is nullable and takes leaderboardName from the operation variable of the same
   * name. ServerError, Request and Request$ResourceLocationType build this same root field with
   * their own sub-selections.
   */
  private val __root9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = com.netflix.nfgsdk.internal.graphql.data.b.logHandledException.outcomeType()
    ).arguments(listOf(
      CompiledArgument.Builder("leaderboardName", CompiledVariable("leaderboardName")).build()
    )).selections(__ngpLeaderboard8).build()
  )

  /**
   * Returns the prebuilt tree on every call.
   */
  fun root(): List<CompiledSelection> = __root9
}
