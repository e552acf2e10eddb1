/*
 * Converts a nested GraphQL response between JSON and the Request model types, using Apollo's
 * Adapter interface. Reading starts at ParseErrorAdapter, which takes the "ngpLeaderboard" field
 * and passes it to AuthFailureErrorAdapter. That adapter adds NetworkError fields only when the
 * object's __typename matches "NGPLeaderboard", and NetworkErrorAdapter in turn hands
 * "moreEntries" to JSONExceptionAdapter, which reads a fragment from the same object. Both
 * typename-dependent customScalarAdapters read the object twice: once to find __typename, then again from the
 * start after rewind(), which is why their callers wrap them with obj(true). The write methods
 * follow the same order and put fragment and conditional fields into the same JSON object as
 * __typename rather than under a nested key.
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
import com.netflix.nfgsdk.internal.graphql.data.Request

public class EventSender {
    public object ParseErrorAdapter : Adapter<Request.ParseError> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ParseError  = readValue(reader, customScalarAdapters)


        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.ParseError,
        ) = writeValue(writer, customScalarAdapters, value)


        /**
         * Only "ngpLeaderboard" is read. If the key is absent the result holds a null
         * ngpLeaderboard, and a JSON null also gives null through nullable().
         */
        public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ParseError {
            var ngpLeaderboard: Request.AuthFailureError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> 
                        ngpLeaderboard =
                                AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Request.ParseError(
                ngpLeaderboard = ngpLeaderboard
            )
        }

        /**
         * The key is always written, so a null ngpLeaderboard comes out as an explicit JSON null
         * rather than being left out.
         */
        public fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.ParseError,
        ) {
            writer.name("ngpLeaderboard")
            AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
    }

    public object JSONExceptionAdapter : Adapter<Request.JSONException> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.JSONException  = readValue(reader, customScalarAdapters)


        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.JSONException,
        ) = writeValue(writer, customScalarAdapters, value)


        /**
         * This is the first pass and reads only __typename. If the object has no __typename,
         * checkNotNull throws IllegalStateException before any fragment data is read.
         */
        public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.JSONException {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // Read the object again from the start for the fragment fields
            reader.rewind()
            // The fragment adapter reads the whole rewound object itself, including fields the
            // first pass skipped.
            val leaderboardEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.ResourceLocationTypeAdapter
                    .fromJson(reader, customScalarAdapters)
            return Request.JSONException(
                __typename = __typename!!,
                leaderboardEntries = leaderboardEntries
            )
        }

        public fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.JSONException,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same object, matching how
            // readValue reads them back from one rewound object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.ResourceLocationTypeAdapter
                    .toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    public object AuthFailureErrorAdapter : Adapter<Request.AuthFailureError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.AuthFailureError  = readValue(reader, customScalarAdapters)


        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.AuthFailureError,
        ) = writeValue(writer, customScalarAdapters, value)


        /**
         * This is a two-pass read. The first loop finds __typename and skips every other field,
         * and a missing __typename throws IllegalStateException.
         */
        public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.AuthFailureError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // Fields inside the type condition may appear before __typename or have been skipped
            // by the first loop, so reading must start again from the beginning of the object.
            reader.rewind()
            var onNGPLeaderboard: Request.NetworkError? = null
            // The type condition is checked against the runtime typename and the operation
            // variables. For example, __typename "NGPLeaderboard" makes the NetworkError fields
            // get read from this object, while any other typename leaves onNGPLeaderboard null and
            // ignores those fields.
            if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPLeaderboard = NetworkErrorAdapter.readValue(reader, customScalarAdapters)
            }
            return Request.AuthFailureError(
                __typename = __typename!!,
                onNGPLeaderboard = onNGPLeaderboard
            )
        }

        public fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.AuthFailureError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // When onNGPLeaderboard is null only __typename is written. This mirrors the read side,
            // where a non-matching typename produced that null.
            if (value.onNGPLeaderboard != null) {
                NetworkErrorAdapter.writeValue(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    public object NetworkErrorAdapter : Adapter<Request.NetworkError> {
        private val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NetworkError  = readValue(reader, customScalarAdapters)


        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.NetworkError,
        ) = writeValue(writer, customScalarAdapters, value)


        /**
         * "name" is required: if the key is absent, name!! throws NullPointerException.
         * "moreEntries" may be absent or null and then stays null.
         */
        public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NetworkError {
            var name: String? = null
            var moreEntries: Request.JSONException? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object, so the rewind() inside
                    // JSONExceptionAdapter.readValue can replay it from its first field.
                    1 -> moreEntries =
                            JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Request.NetworkError(
                name = name!!,
                moreEntries = moreEntries
            )
        }

        public fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Request.NetworkError,
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            // "name" is written first and then "moreEntries", and a null moreEntries is written as
            // JSON null.
            writer.name("moreEntries")
            JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }
}
