/*
 * Converts JSON objects to and from NetworkError values through Apollo's adapter interface.
 * AchievementAdapter reads seven named fields in any order and passes the nested status object to
 * StatusAdapter through obj(true), which buffers that object so StatusAdapter can rewind it.
 * StatusAdapter first takes __typename, then rewinds and gives the whole object to
 * valueOf.ParseError.JSONException for the fragment fields. Writing follows the same path in
 * reverse, and each write emits only name/value pairs, never opening or closing an object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ParseError {
    object AchievementAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError> {
        /**
         * Order matters here: selectName returns an index into this list, and the branches in read
         * are keyed to those indexes, so adding or moving a name means renumbering them.
         */
        private val responseNames: List<String> = listOf("name", "title", "lockedDescription",
            "lockedIconUrl", "unlockedDescription", "unlockedIconUrl", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError,
        ) = write(writer, customScalarAdapters, value)

        /**
         * Loops until selectName returns an index outside 0..6, which marks the object's end,
         * while names not in the list are skipped. Fields may come in any order, and a repeated
         * name overwrites the earlier value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError {
            var name: String? = null
            var title: String? = null
            var lockedDescription: String? = null
            // NullableAnyAdapter takes any JSON value or null, and a key that never appears also
            // leaves this null.
            var lockedIconUrl: Any? = null
            var unlockedDescription: String? = null
            var unlockedIconUrl: Any? = null
            var status: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2? = null
            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // With obj(true), the wrapper opens and closes the status object and buffers
                    // it, which the rewind in StatusAdapter.read depends on.
                    6 -> status = StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field except the two icon URLs must be present, because a missing one makes !!
            // throw NullPointerException here after the object is consumed.
            return com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError(
                name!!,
                title!!,
                lockedDescription!!,
                lockedIconUrl,
                unlockedDescription!!,
                unlockedIconUrl,
                status!!
            )
        }

        /**
         * Writes keys in the same order as responseNames, taking name from name(), title
         * from title(), and status from status() through the buffered object wrapper.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError,
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name())
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title())
            writer.name("lockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription())
            writer.name("lockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl())
            writer.name("unlockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription())
            writer.name("unlockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl())
            writer.name("status")
            StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status())
        }
    }

    object StatusAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2> {
        private val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2 = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2,
        ) = write(writer, customScalarAdapters, value)

        /**
         * Makes two passes over the same buffered object: the first for __typename alone, the
         * second from the start for the fragment.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2 {
            var typename: String? = null

            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the object had no __typename, this throws IllegalStateException with this
            // message.
            checkNotNull(typename) {
                "__typename was not found"
            }

            // The first pass read to the object's end, so without this the fragment reader would
            // find nothing left.
            reader.rewind()

            val fragment = AchievementStateAdapters.AchievementStateAdapter.read(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2(
                typename,
                fragment
            )
        }

        /**
         * Writes __typename from __typename(), then lets
         * valueOf.ParseError.NoConnectionError add the fragment's fields from achievementStatus() into
         * the same object.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.NetworkError_2,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            AchievementStateAdapters.AchievementStateAdapter.write(
                writer,
                customScalarAdapters,
                value.achievementStatus()
            )
        }
    }
}
