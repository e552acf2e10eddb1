/*
 * Selections of LeaderboardMoreEntriesForward.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection tree of the forward page query, built bottom-up: each private list is the
 * child selection of a field in a list below it, ending at __root14. Properties initialize top to
 * bottom, so a list must stay below every list it uses, or it would read null while the object
 * initializes.
 */
object values {
  /**
   * Both page flags are wrapped in CompiledNotNullType; either cursor may be null.
   */
  private val __onPageInfo1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Logger.type())
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Logger.type())
    ).build(),
    CompiledField.Builder(
      name = "startCursor",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * On each object level here, __typename comes before the inline fragment, and the fragment
   * applies only when the typename is PageInfo, its one possible type.
   */
  private val __pageInfo2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(__onPageInfo1).build()
  )

  /**
   * fullHandle is the only field under handle and may be null, as may handle itself.
   */
  private val __handle3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Unlike the other object levels, publicIdentity selects handle directly, with no inline
   * fragment.
   */
  private val __publicIdentity4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "handle",
      type = com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation.type()
    ).selections(__handle3).build()
  )

  /**
   * A player always has a non-null id, but publicIdentity may be null, so a player can come back
   * with no handle at all.
   */
  private val __onNGPPlayer5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity",
      type = com.netflix.nfgsdk.internal.graphql.data.b.addItself.type()
    ).selections(__publicIdentity4).build()
  )

  /**
   * The fields of player apply only when its typename is NGPPlayer.
   */
  private val __player6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(__onNGPPlayer5).build()
  )

  /**
   * position, rank, statValue and player are all declared non-null for every entry.
   */
  private val __onNGPLeaderboardEntry7: List<CompiledSelection> = listOf(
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
    ).selections(__player6).build()
  )

  /**
   * node is read through the NGPLeaderboard_Entry fragment, so an entry of any other typename
   * carries none of its fields.
   */
  private val __node8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(__onNGPLeaderboardEntry7).build()
  )

  /**
   * Each edge selects only its node, which is declared non-null.
   */
  private val __edges9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Entry.type)
    ).selections(__node8).build()
  )

  /**
   * Both fields are wrapped in CompiledNotNullType: pageInfo once, and edges both at the list and
   * at each element, so neither the list nor an element in it is declared nullable.
   */
  private val __onNGPLeaderboardEntriesConnection10: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EngagementState.type())
    ).selections(__pageInfo2).build(),
    CompiledField.Builder(
      name = "edges",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EntryEdge.type)))
    ).selections(__edges9).build()
  )

  /** The entries connection, shared by the other leaderboard entry pages, which select the same fields. */
  internal val __moreEntries11: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    ).selections(__onNGPLeaderboardEntriesConnection10).build()
  )

  /**
   * Forward paging: moreEntries takes the variables first and after, where the backward tree in
   * valueOf passes last and before. moreEntries itself may be null.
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
      CompiledArgument.Builder("first", CompiledVariable("first")).build(),
      CompiledArgument.Builder("after", CompiledVariable("after")).build()
    )).selections(__moreEntries11).build()
  )

  /**
   * When ngpLeaderboard is not an NGPLeaderboard, the fragment does not apply and only __typename
   * is selected.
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
   * Root of the query: the leaderboard is looked up by the leaderboardName variable.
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
   * Returns the same shared list on every call; callers get no copy.
   */
  fun root(): List<CompiledSelection> = __root14
}
