/*
 * Converts a GraphQL leaderboard summary response, made of the leaderboard's name and its total
 * entry count, between JSON and the ServerError model classes. LeaderboardWrapperAdapter reads the
 * "ngpLeaderboard" key and passes its object, buffered, to LeaderboardAdapter. That adapter reads
 * "__typename", rewinds the reader, and lets LeaderboardSummaryAdapter read the summary fields
 * from the same object when the type matches. Writing follows the same path in reverse order of
 * nesting, putting the type name and the summary fields in one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ServerError

/**
 * JSON customScalarAdapters for the leaderboard summary response (name and total entry count).
 */
class ServerErrorAdapters {

    /**
     * Top-level adapter; its only field is the possibly null leaderboard.
     */
    object LeaderboardWrapperAdapter: Adapter<ServerError.NetworkError> {
        private val RESPONSE_NAMES = listOf("ngpLeaderboard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.NetworkError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NetworkError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): ServerError.NetworkError {
            var leaderboard: ServerError.ParseError? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering via obj(true) is what allows LeaderboardAdapter to call rewind();
                    // a JSON null yields a null leaderboard.
                    0 -> leaderboard = LeaderboardAdapter.obj(true).nullable().
                        fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ServerError.NetworkError(leaderboard)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NetworkError
        ) {
            writer.name("ngpLeaderboard")
            // Writes JSON null for the leaderboard when the model holds none.
            LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard())
        }
    }

    /**
     * Reads the leaderboard's type name first and then, on a second pass over the same object, its
     * summary fields.
     */
    object LeaderboardAdapter: Adapter<ServerError.ParseError> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.ParseError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.ParseError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): ServerError.ParseError {
            var typename: String? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws IllegalStateException if the object lacks "__typename", since the type test
            // depends on it.
            check(typename != null) { "__typename was not found" }

            // Goes back to the start of the object so fields that came before "__typename" are not
            // lost to the summary reader.
            reader.rewind()

            var summary: ServerError.NoConnectionError? = null

            // Example: with __typename "NGPLeaderboard" the summary is filled in; with any other
            // type name, summary is null and only the type name is kept.
            if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
                summary = ServerErrorAdapters.LeaderboardSummaryAdapter.read(reader, customScalarAdapters)
            }

            return ServerError.ParseError(typename, summary)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.ParseError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            val summary = value.onNGPLeaderboard()
            if (summary != null) {
                ServerErrorAdapters.LeaderboardSummaryAdapter.write(writer, customScalarAdapters, summary)
            }
        }
    }

    /**
     * Handles the summary fields: a required name and an optional count of player entries.
     */
    object LeaderboardSummaryAdapter: Adapter<ServerError.NoConnectionError> {
        private val RESPONSE_NAMES = listOf("name", "totalPlayerEntries")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.NoConnectionError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NoConnectionError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): ServerError.NoConnectionError {
            var name: String? = null
            var totalPlayerEntries: Int? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null or a missing "totalPlayerEntries" leaves the count null, not
                    // zero.
                    1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws NullPointerException when "name" is absent from the response.
            return ServerError.NoConnectionError(name!!, totalPlayerEntries)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NoConnectionError
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name())

            writer.name("totalPlayerEntries")
            // A null count is written as JSON null, so the field is always present in the output.
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries())
        }
    }
}
