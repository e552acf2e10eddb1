/*
 * Describes one GraphQL query that reads a named leaderboard and the entries around the current
 * player, capped by maxEntries. Apollo calls id(), document() and name() to identify the
 * operation, serializeVariables() to write the two variables, and adapter() to parse the response
 * into Data. The parsed result nests Data, then NgpLeaderboard, then OnNGPLeaderboard, then
 * PlayerCentricEntries, and ends in the shared leaderboardEntries fragment type. Every level is
 * nullable, so callers must check each step.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.c.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.c.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.d.`Request$ResourceLocationType` as LeaderboardPlayerCenteredEntriesQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request.ResourceLocationType as LeaderboardEntries

/**
 * leaderboardName fills $leaderboardName (ID!) and maxEntries fills $maxEntries (Int!), which is
 * passed to playerCentricEntries.
 */
data class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates writing of the operation variables to the generated variables adapter
    canSendEvent.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so it reads the response as a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = reinitForVppa.LeaderboardDataAdapter.obj()

  /**
   * The selections here must mirror the fields in OPERATION_DOCUMENT; changing the query text
   * without changing the selections and adapter breaks parsing.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = toJsonArray.JSONException.type()
  )
    .selections(LeaderboardPlayerCenteredEntriesQuerySelections.root())
    .build()

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    fun ngpLeaderboard(): NgpLeaderboard? = ngpLeaderboard
  }

  /**
   * __typename names the concrete type returned; onNGPLeaderboard is set only when the inline
   * fragment on NGPLeaderboard matched, and is null otherwise.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    fun __typename(): String = __typename
    fun onNGPLeaderboard(): OnNGPLeaderboard? = onNGPLeaderboard
  }

  data class OnNGPLeaderboard(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?,
  ) {
    fun name(): String = name
    fun playerCentricEntries(): PlayerCentricEntries? = playerCentricEntries
  }

  /**
   * leaderboardEntries carries the fields of the leaderboardEntries fragment, that is pageInfo and
   * the edges with each entry node.
   */
  data class PlayerCentricEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries?,
  ) {
    fun __typename(): String = __typename
    fun leaderboardEntries(): LeaderboardEntries? = leaderboardEntries
  }

  companion object {
    /**
     * Returned by id() so the operation can be named by this id instead of by its full text.
     */
    const val OPERATION_ID: String =
        "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"

    const val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"

    /**
     * Named fragments must travel with the query, so pageInfo, publicUser, leaderboardEntry and
     * leaderboardEntries are all appended; the backslash before each $ keeps Kotlin from treating
     * the GraphQL variables as string templates.
     */
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
