/*
 * Describes the LeaderboardMoreEntriesForward query, which fetches a further page of a named
 * leaderboard's entries going forward. The caller sets leaderboardName and the optional first and
 * after. Apollo serializes these, sends DOCUMENT or OPERATION_ID, and parses the reply through the
 * adapter into nested data classes. ParseError holds ngpLeaderboard, AuthFailureError keeps
 * __typename and the NGPLeaderboard branch, NetworkError carries name and moreEntries, and
 * JSONException wraps the leaderboardEntries fragment. The instance keeps no paging state, so each
 * page needs a new instance.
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
class Request(
  val leaderboardName: kotlin.String,
  val first: kotlin.Int?,
  val after: kotlin.String?,
) : Query<Request.ParseError> {
  override fun document(): String =
      DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<ParseError> =
      com.netflix.nfgsdk.internal.graphql.data.c.EventSender.ParseErrorAdapter.obj()

  /**
   * first and after are nullable because DOCUMENT declares $first: Int and $after: String without
   * a non-null marker, so either one may be left null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.eventAdded.toJson(writer, customScalarAdapters,
        this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = toJsonArray.JSONException.type()
  )
  .selections(selections = com.netflix.nfgsdk.internal.graphql.data.d.values.root())
  .build()

  override fun toString(): String =
      "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  /**
   * All three variables take part, so pages requested with different cursors or sizes are
   * different operations.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as Request

    if (leaderboardName != other.leaderboardName) return false
    if (first != other.first) return false
    if (after != other.after) return false

    return true
  }

  /**
   * A null field adds 0. With first and after both null, the result is 31 * (31 * h + 0) + 0 = 961
   * * h, where h is the hash of leaderboardName.
   */
  override fun hashCode(): kotlin.Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  data class ParseError(
    val ngpLeaderboard: AuthFailureError?,
  ) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * onNGPLeaderboard comes from the inline fragment on NGPLeaderboard. Apollo fills it only when
   * __typename names that type, so it can be null even when ngpLeaderboard is present.
   */
  data class AuthFailureError(
    val __typename: kotlin.String,
    val onNGPLeaderboard: NetworkError?,
  ) {
    override fun toString(): String =
        "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * moreEntries is nullable, so the leaderboard can resolve while its page of entries comes back
   * null.
   */
  data class NetworkError(
    val name: kotlin.String,
    val moreEntries: JSONException?,
  ) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
  }

  data class JSONException(
    val __typename: kotlin.String,
    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.Request.ResourceLocationType,
  ) {
    override fun toString(): String =
        "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

    const val OPERATION_NAME: kotlin.String = "LeaderboardMoreEntriesForward"

    /**
     * after is a cursor string. The leaderboardEntries fragment selects pageInfo with hasNextPage
     * and endCursor, so a caller can pass one page's endCursor as the next query's after while
     * hasNextPage is true.
     */
    const val DOCUMENT: kotlin.String =
        "query LeaderboardMoreEntriesForward(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
