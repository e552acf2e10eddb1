/*
 * Describes the LeaderboardTopEntries query, which fetches the first maxEntries entries of a named
 * leaderboard. The response uses the same nesting as the Request query. ParseError wraps the
 * nullable ngpLeaderboard, AuthFailureError holds __typename and the NGPLeaderboard branch,
 * NoConnectionError carries name and topEntries, and JSONException wraps the shared
 * leaderboardEntries fragment. The instance itself holds only its two immutable variables, which
 * Apollo writes through serializeVariables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray

@kotlin.Suppress("unused")
class `Request$ResourceLocationType`(
  val leaderboardName: kotlin.String,
  val maxEntries: kotlin.Int,
) : Query<`Request$ResourceLocationType`.ParseError> {
  override fun document(): String =
      DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<ParseError> =
      com.netflix.nfgsdk.internal.graphql.data.c.Logger.NetworkError.obj()

  /**
   * maxEntries is a non-null Int that matches $maxEntries: Int! in DOCUMENT, so it is always part
   * of the variables, and leaderboardName fills the ID! variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.start.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root field uses the same toJsonArray type as Request because both queries start at
   * ngpLeaderboard. Only the selection set passed here differs.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = toJsonArray.JSONException.type()
  )
  .selections(selections = com.netflix.nfgsdk.internal.graphql.data.d.Request.root())
  .build()

  override fun toString(): String =
      "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * Both variables decide equality, so asking for 10 entries and 20 entries of one leaderboard
   * gives unequal operations.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as `Request$ResourceLocationType`

    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false

    return true
  }

  /**
   * For example, with a leaderboardName hash of h and maxEntries 10, the result is 31 * h + 10,
   * because an Int's hashCode is its own value.
   */
  override fun hashCode(): kotlin.Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  data class ParseError(
    val ngpLeaderboard: AuthFailureError?,
  ) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  data class AuthFailureError(
    val __typename: kotlin.String,
    val onNGPLeaderboard: NoConnectionError?,
  ) {
    override fun toString(): String =
        "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * topEntries is nullable, so the leaderboard can resolve while its entries come back null.
   */
  data class NoConnectionError(
    val name: kotlin.String,
    val topEntries: JSONException?,
  ) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
  }

  data class JSONException(
    val __typename: kotlin.String,
    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.Request.ResourceLocationType,
  ) {
    override fun toString(): String =
        "TopEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

    const val OPERATION_NAME: kotlin.String = "LeaderboardTopEntries"

    /**
     * topEntries binds first to $maxEntries, so it asks for at most that many entries. The
     * pageInfo in the leaderboardEntries fragment still reports hasNextPage and endCursor, and
     * that endCursor can serve as the after cursor of the forward query.
     */
    const val DOCUMENT: kotlin.String =
        "query LeaderboardTopEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
