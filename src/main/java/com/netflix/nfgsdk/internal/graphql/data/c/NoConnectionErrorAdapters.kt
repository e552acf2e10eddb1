/*
 * Converts a GraphQL leaderboard response between JSON and the NoConnectionError model classes, in
 * both directions. Control runs down a chain of customScalarAdapters: LeaderboardWrapperAdapter reads the
 * "ngpLeaderboard" key and hands its object to LeaderboardAdapter. That adapter reads
 * "__typename", rewinds, and lets LeaderboardDataAdapter read "name" and "currentPlayerEntry" from
 * the same object. JSONExceptionAdapter handles each entry, passing its fields to the fragment
 * functions in VolleyError.NoConnectionError.ParseError_3. Each typed level reads "__typename"
 * before anything else, so its reader must be buffered to allow that rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError

/**
 * JSON customScalarAdapters for the leaderboard response that carries the current player's entry.
 */
class NoConnectionErrorAdapters {

    /**
     * Adapter for the top-level object, whose only field is the possibly null leaderboard.
     */
    object LeaderboardWrapperAdapter: Adapter<NoConnectionError.NoConnectionError_2> {
        private val RESPONSE_NAMES = listOf("ngpLeaderboard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.NoConnectionError_2 {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.NoConnectionError_2) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): NoConnectionError.NoConnectionError_2 {
            var leaderboard: NoConnectionError.AuthFailureError? = null

            // selectName returns the index of the next field listed in RESPONSE_NAMES and skips
            // any other field; at the end of the object it returns -1, which ends the loop.
            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so LeaderboardAdapter can rewind it
                    // after reading "__typename"; nullable() turns a JSON null into a null
                    // leaderboard.
                    0 -> leaderboard = LeaderboardAdapter.obj(true).nullable().
                        fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If "ngpLeaderboard" never appears, the wrapper holds a null leaderboard and no error
            // is raised.
            return NoConnectionError.NoConnectionError_2(leaderboard)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.NoConnectionError_2
        ) {
            writer.name("ngpLeaderboard")
            LeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard())
        }
    }

    /**
     * Reads the leaderboard object in two passes: first its type name, then, only if that type
     * matches, its data fields.
     */
    object LeaderboardAdapter: Adapter<NoConnectionError.AuthFailureError> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.AuthFailureError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.AuthFailureError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): NoConnectionError.AuthFailureError {
            var typename: String? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A leaderboard object without "__typename" fails here with IllegalStateException,
            // because the type test below needs it.
            check(typename != null) { "__typename was not found" }

            // Returns to the start of the buffered object so the fragment fields can be read even
            // if they came before "__typename" in the JSON.
            reader.rewind()

            var leaderboardData: NoConnectionError.NetworkError? = null

            // Example: for {"__typename":"NGPLeaderboard","name":"weekly"} the test passes and
            // leaderboardData holds name "weekly"; for any type name that does not match,
            // leaderboardData stays null.
            if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
                leaderboardData = LeaderboardDataAdapter.read(reader, customScalarAdapters)
            }

            return NoConnectionError.AuthFailureError(typename, leaderboardData)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.AuthFailureError
        ) {
            // Writes the type name and then the data fields flat into the same JSON object,
            // matching the layout read().
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            val leaderboardData = value.onNGPLeaderboard()
            if (leaderboardData != null) {
                LeaderboardDataAdapter.write(writer, customScalarAdapters, leaderboardData)
            }
        }
    }

    /**
     * Reads and writes the leaderboard's own fields: a required name and an optional entry for the
     * current player.
     */
    object LeaderboardDataAdapter: Adapter<NoConnectionError.NetworkError> {
        private val RESPONSE_NAMES = listOf("name", "currentPlayerEntry")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.NetworkError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.NetworkError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): NoConnectionError.NetworkError {
            var name: String? = null
            var currentPlayerEntry: NoConnectionError.JSONException? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A missing or null "currentPlayerEntry" leaves the entry null; a present one
                    // is buffered so JSONExceptionAdapter can rewind it.
                    1 -> currentPlayerEntry = JSONExceptionAdapter.obj(true).nullable().
                        fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing "name" throws NullPointerException here, since the model requires it.
            return NoConnectionError.NetworkError(name!!, currentPlayerEntry)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.NetworkError
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name())

            writer.name("currentPlayerEntry")
            // Writes JSON null when the current player has no entry.
            JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry())
        }
    }

    /**
     * Adapter for one player entry; it follows the same read-type, rewind, read-fragment sequence
     * as LeaderboardAdapter.
     */
    object JSONExceptionAdapter: Adapter<NoConnectionError.JSONException> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.JSONException {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.JSONException) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): NoConnectionError.JSONException {
            var typename: String? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            check(typename != null) { "__typename was not found" }

            reader.rewind()

            // The entry fields are parsed by the fragment's reader only when the type is
            // "NGPLeaderboard_Entry"; for any other type the fragment is null.
            val entryFragment = if(possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), typename)) {
                com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.StandingAdapter.fromJson(reader, customScalarAdapters)
            } else null

            return NoConnectionError.JSONException(typename, entryFragment)
        }

        fun write(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.JSONException
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            val entryFragment = value.leaderboardEntry()
            if (entryFragment != null) {
                // Fragment fields are written into the same object as "__typename", and nothing is
                // written after the type name when the fragment is null.
                com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.StandingAdapter.toJson(writer, customScalarAdapters, entryFragment)
            }
        }
    }
}
