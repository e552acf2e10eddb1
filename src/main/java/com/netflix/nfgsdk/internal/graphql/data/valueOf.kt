/*
 * Describes a GraphQL query that pages backwards through a named leaderboard, asking for up to
 * last entries before a cursor. Apollo sends it through id, document and name, writes the three
 * constructor values via serializeVariables, and reads the reply into Data with the adapter from
 * adapter(). The nested data classes mirror the reply: the leaderboard, its NGPLeaderboard branch,
 * and the moreEntries connection, whose content arrives as a fragment value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray
import com.netflix.nfgsdk.internal.graphql.data.c.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.c.send

/**
 * leaderboardName maps to ID! and is required. last and before map to nullable Int and String, so
 * either may be null.
 */
class valueOf(
    val leaderboardName: String,
     val last: Int?,
    val before: String?
) : Query<valueOf.NetworkError> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variables are written by TimeoutError.JSONException, with this instance as the source of
        // the values.
        TimeoutError.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<NetworkError> = send.NgpLeaderboardAdapter.obj()

    override fun rootField(): CompiledField {
        val rootType = toJsonArray.JSONException.type()
        // Fully qualified: the selections holder shares this class's simple name
        val rootKey = CompiledField.Builder(name = "data",rootType).selections(com.netflix.nfgsdk.internal.graphql.data.d.valueOf.root()).build()
        return rootKey
    }
    companion object {
        val OPERATION_ID: String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"

        /**
         * The leaderboardEntries fragment nests pageInfo (the has-more flags and the start and end
         * cursors) and, for each edge, the entry's position, rank, stat value and the player's id
         * and public handle.
         */
        val OPERATION_DOCUMENT: String =
            "query LeaderboardMoreEntriesBackward(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

        val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is valueOf) return false
        if (leaderboardName != other.leaderboardName) return false
        if (last != other.last) return false
        if (before != other.before) return false
        return true
    }

    /**
     * A null last or before adds 0, so with both null the result is 31 * 31 *
     * leaderboardName.hashCode().
     */
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        result = 31 * result + (last?.hashCode() ?: 0)
        result = 31 * result + (before?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LeaderboardMoreEntriesBackwardQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"

    /**
     * These are data classes, so the compiler builds equals, hashCode, toString and copy over the
     * constructor fields.
     */
    data class NetworkError(
        val ngpLeaderboard: JSONException?
    ) : Query.Data

    /**
     * onNGPLeaderboard matches the inline fragment on NGPLeaderboard, so check __typename or test
     * the field for null before reading the name and entries.
     */
    data class JSONException(
        val __typename: String,
        val onNGPLeaderboard: NoConnectionError?
    )

    data class NoConnectionError(
        val name: String,
        val moreEntries: ParseError?
    )

    data class ParseError(
        val __typename: String,
        val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.Request.ResourceLocationType
    )
}
