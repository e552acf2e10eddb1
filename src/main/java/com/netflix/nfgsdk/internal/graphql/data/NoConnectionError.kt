/*
 * Describes a GraphQL query that, given a leaderboard name, fetches the current player's entry on
 * that leaderboard: position, rank, stat value and public handle. An instance holds the query's
 * only variable, and serializeVariables passes that instance to an external writer. The adapter
 * parses the response into Data. The leaderboard fields sit in an inline fragment on
 * NGPLeaderboard, so onNGPLeaderboard is null when the returned __typename names another type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray

@Suppress("unused", "UNCHECKED_CAST", "EnumEntryName", "LocalVariableName")
data class NoConnectionError(
  val leaderboardName: String,
) : Query<NoConnectionError.NoConnectionError_2> {
  override fun id(): String = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun document(): String =
      "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing leaderboardName is delegated to a separate serializer, with this instance passed as
    // the source of the value.
    com.netflix.nfgsdk.internal.graphql.data.c.Request.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<NoConnectionError_2> =
      com.netflix.nfgsdk.internal.graphql.data.c.NoConnectionErrorAdapters.LeaderboardWrapperAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = toJsonArray.JSONException.type()
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.d.ParseError.root()
  ).build()

  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  data class NoConnectionError_2(
    val ngpLeaderboard: AuthFailureError?,
  ) : Query.Data {
    fun ngpLeaderboard(): AuthFailureError? = ngpLeaderboard
  }

  data class AuthFailureError(
    val __typename: String,
    val onNGPLeaderboard: NetworkError?,
  ) {
    fun __typename(): String = __typename
    fun onNGPLeaderboard(): NetworkError? = onNGPLeaderboard
  }

  /**
   * This is filled only when the inline fragment matches; currentPlayerEntry may still be null.
   */
  data class NetworkError(
    val name: String,
    val currentPlayerEntry: JSONException?,
  ) {
    fun name(): String = name
    fun currentPlayerEntry(): JSONException? = currentPlayerEntry
  }

  /**
   * __typename is kept so that fragment matching can be decided. leaderboardEntry holds the fields
   * of the leaderboardEntry fragment, parsed into the send type.
   */
  data class JSONException(
    val __typename: String,
    val leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.send?,
  ) {
    fun __typename(): String = __typename
    fun leaderboardEntry(): com.netflix.nfgsdk.internal.graphql.data.fragment.send? = leaderboardEntry
  }

  companion object
}
