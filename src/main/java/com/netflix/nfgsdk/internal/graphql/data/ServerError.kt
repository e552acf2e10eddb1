/*
 * Describes the LeaderboardInfo GraphQL query for the Apollo client. It holds the single
 * leaderboardName variable, supplies the query text, operation name and id, and hands out the
 * adapters that write the variables and read the response. The response is read into a small tree:
 * Data holds an optional NgpLeaderboard, whose optional OnNGPLeaderboard carries the fields of the
 * NGPLeaderboard fragment. Each node keeps only its constructor values, and its equals and
 * hashCode use every field, with a null field counting as 0 in the hash.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray

class ServerError(
    val leaderboardName: String
) : Query<ServerError.NetworkError> {
    /**
     * Carries only what the `... on NGPLeaderboard` fragment selects: the name and the nullable
     * totalPlayerEntries.
     */
    class NoConnectionError(
        val name: String,
        val totalPlayerEntries: Int?,
    ) {
        fun name(): String = name
        fun totalPlayerEntries(): Int? = totalPlayerEntries

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoConnectionError) return false
            if (name != other.name) return false
            if (totalPlayerEntries != other.totalPlayerEntries) return false
            return true
        }

        /**
         * Adds the entry count's hash to 31 times the name hash, with null counting as 0; for a
         * name hashing to 5 and 7 entries the result is 31*5+7 = 162.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries)"
        }
    }

    /**
     * __typename is always present, while onNGPLeaderboard is nullable because the inline fragment
     * may not apply to the returned type.
     */
    class ParseError(
        val __typename: String,
        val onNGPLeaderboard: NoConnectionError?,
    ) {
        fun __typename(): String = __typename
        fun onNGPLeaderboard(): NoConnectionError? = onNGPLeaderboard

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParseError) return false
            if (__typename != other.__typename) return false
            if (onNGPLeaderboard != other.onNGPLeaderboard) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
        }
    }

    class NetworkError(val ngpLeaderboard: ParseError?) : Query.Data {
        fun ngpLeaderboard(): ParseError? = ngpLeaderboard

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError) return false
            if (ngpLeaderboard != other.ngpLeaderboard) return false
            return true
        }

        override fun hashCode(): Int {
            var result = ngpLeaderboard?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "Data(ngpLeaderboard=$ngpLeaderboard)"
        }
    }

    /**
     * Each ${'$'} puts a literal dollar sign into the string so Kotlin does not read
     * $leaderboardName as a template; the variable is declared ID!, matching the non-null
     * property.
     */
    override fun document(): String =
        "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"

    /**
     * Must stay equal to the operation name written inside document().
     */
    override fun name(): String = "LeaderboardInfo"

    override fun id(): String = "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Variables are written by the generated variables adapter
        com.netflix.nfgsdk.internal.graphql.data.c.VolleyError.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated data adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<NetworkError> =
        com.netflix.nfgsdk.internal.graphql.data.c.ServerErrorAdapters.LeaderboardWrapperAdapter.obj()

    override fun rootField(): CompiledField {
        // Root "data" field typed with the schema's query type and the generated selection set
        return CompiledField.Builder(
            name = "data",
            type =
                toJsonArray.JSONException.type()
        ).selections(
            com.netflix.nfgsdk.internal.graphql.data.d.ServerError.root()
        ).build()
    }

    /**
     * Equality depends only on leaderboardName, so two queries for the same leaderboard compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false
        if (leaderboardName != other.leaderboardName) return false
        return true
    }

    override fun hashCode(): Int {
        return leaderboardName.hashCode()
    }

    override fun toString(): String {
        return "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"
    }

    companion object
}
