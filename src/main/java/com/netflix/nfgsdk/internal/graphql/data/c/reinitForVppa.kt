/*
 * Apollo adapters that turn a JSON response into nested leaderboard values and write those values
 * back out. Reading starts at LeaderboardDataAdapter, which hands the ngpLeaderboard object to
 * NgpLeaderboardAdapter. That adapter finds __typename, rewinds, and only for NGPLeaderboard reads
 * the inline-fragment fields through OnNgpLeaderboardAdapter. Its playerCentricEntries field goes
 * to PlayerCentricEntriesAdapter, which uses the same typename-then-rewind pattern to fill a
 * Request.ResourceLocationType fragment. Writing follows the same path in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.Data as LeaderboardData
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard as OnNgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard

class reinitForVppa {
    object LeaderboardDataAdapter : Adapter<LeaderboardData> {
        private val RESPONSE_NAMES = listOf("ngpLeaderboard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData {
            var ngpLeaderboard: NgpLeaderboard? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole nested object, which is what lets
                    // NgpLeaderboardAdapter call rewind on it, and nullable() turns a JSON null
                    // into a null field.
                    0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the key is absent the loop exits with the value still null, so the result simply
            // holds null rather than failing.
            return LeaderboardData(ngpLeaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData) {
            writer.name("ngpLeaderboard")
            // The getter ngpLeaderboard() supplies the nested value, and a null value is written
            // as JSON null through the nullable wrapper.
            NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard())
        }
    }

    object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
            var __typename: String? = null

            while (true) {
                // The loop stops when selectName no longer returns the index of __typename,
                // leaving any other fields for the fragment pass after the rewind.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException, because without it no fragment
            // can be chosen.
            check(__typename != null) { "__typename was not found" }

            // The inline fragment is read from the start again once the type is known
            reader.rewind()
            // For example, __typename "NGPLeaderboard" reads the name and entries fields, while
            // any other typename leaves the fragment null and keeps only the typename.
            val onNgpLeaderboard: OnNgpLeaderboard? =
                if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                    OnNgpLeaderboardAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }

            return NgpLeaderboard(__typename, onNgpLeaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            // The fragment's fields go into the same JSON object as __typename, because
            // OnNgpLeaderboardAdapter writes names without opening a new object.
            value.onNGPLeaderboard()?.let {
                OnNgpLeaderboardAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    object OnNgpLeaderboardAdapter : Adapter<OnNgpLeaderboard> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "name",
            "playerCentricEntries"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpLeaderboard {
            var name: String? = null
            var playerCentricEntries: PlayerCentricEntries? = null

            while (true) {
                // Index 0 or 1 follows the order of RESPONSE_NAMES, so reordering that list
                // changes which field each branch fills.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playerCentricEntries = PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // name is required: if the JSON lacks it, the !! throws NullPointerException, while
            // playerCentricEntries may stay null.
            return OnNgpLeaderboard(name!!, playerCentricEntries)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpLeaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name())
            writer.name("playerCentricEntries")
            // playerCentricEntries is always written, as JSON null when playerCentricEntries() returns
            // null.
            PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries())
        }
    }

    object PlayerCentricEntriesAdapter : Adapter<PlayerCentricEntries> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) { "__typename was not found" }

            // The fragment is read from the start again once the type is known
            reader.rewind()
            // The fragment is built only when __typename matches NGPLeaderboard_EntriesConnection.
            // Otherwise it stays null and only the typename is kept.
            val entriesFragment: Request.ResourceLocationType? =
                if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), __typename)) {
                    // This call receives the rewound reader, so it reads from the start of the
                    // same buffered object that was just scanned for __typename.
                    EventSender.ResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }

            return PlayerCentricEntries(__typename, entriesFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricEntries) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            // The fragment writer runs only when a fragment value exists, and it adds its fields
            // after __typename in the same object.
            value.leaderboardEntries()?.let {
                EventSender.ResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }
}
