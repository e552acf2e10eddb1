/*
 * Turns the JSON under the ngpProgress_saveSlot field into nested objects of the start package,
 * and writes them back out. NetworkError reads that nullable field through ParseError. ParseError
 * reads __typename and then fills at most one of three branches for each listed type:
 * ResourceLocationType, AuthFailureError (which goes on to ServerError and NoConnectionError), or
 * valueOf. The adapters that read __typename are wrapped in obj(true), so their object is buffered
 * and can be rewound and read once for each fragment. Each adapter is a stateless singleton, and
 * the JsonReader is the only thing passed along this path.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds no state of its own and groups the adapter objects, which call one another by their simple
 * names.
 */
class startSession {
    /**
     * Reads and writes the slot object: a required client id plus a snapshot that carries a
     * __typename and fragment data.
     */
    object ServerError : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.values> {
        private val names: List<String> = listOf(
            "slotClientId",
            "currentSnapshot",
        )

        /**
         * Unlike the other readers here, this one loops on a when with two listed names and stops
         * on any other index. If a name repeats, its last value is kept.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.values {
            var slotClientId: String? = null
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.start.NetworkError? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Uses obj(true) so the nested object is buffered, because NoConnectionError
                    // calls rewind and reads it a second time.
                    1 -> currentSnapshot = NoConnectionError.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. If either one is absent, the !! throws a
            // NullPointerException rather than building a partial object.
            return com.netflix.nfgsdk.internal.graphql.data.start.values(slotClientId!!, currentSnapshot!!)
        }

        /**
         * Writes only the fields. The enclosing obj() wrapper that called this adapter opens and
         * closes the JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.values) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId())
            writer.name("currentSnapshot")
            NoConnectionError.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot())
        }
    }

    /**
     * Reads the success branch, whose only field is the required slot.
     */
    object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.valueOf> {
        private val names: List<String> = listOf(
            "slot",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.valueOf {
            var slot: com.netflix.nfgsdk.internal.graphql.data.start.values? = null
            // The loop keeps reading while selectName returns 0 and ends on any other result. A
            // repeated slot key overwrites the earlier value.
            while (reader.selectName(names) == 0) {
                // Uses obj() without buffering, because ServerError reads straight through and
                // never rewinds.
                slot = ServerError.obj().fromJson(reader, customScalarAdapters)
            }
            // A success object that has no slot fails here with a NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.start.valueOf(slot!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.valueOf) {
            writer.name("slot")
            ServerError.obj().toJson(writer, customScalarAdapters, value.slot())
        }
    }

    /**
     * Entry adapter for the data object. Its one field may be JSON null, and in that case no
     * branch is read.
     */
    object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.ParseError> {
        private val names: List<String> = listOf(
            "ngpProgress_saveSlot",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.ParseError {
            var ngpProgress_saveSlot: com.netflix.nfgsdk.internal.graphql.data.start.JSONException? = null
            while (reader.selectName(names) == 0) {
                // The nullable() wrapper maps JSON null to a Kotlin null. The obj(true) wrapper
                // buffers the object so that ParseError can rewind it for each fragment.
                ngpProgress_saveSlot = ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            // A missing key and an explicit null both produce a null ngpProgress_saveSlot.
            return com.netflix.nfgsdk.internal.graphql.data.start.ParseError(ngpProgress_saveSlot)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.ParseError) {
            writer.name("ngpProgress_saveSlot")
            // A null value is written as JSON null under the same key.
            ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgressSaveSlot())
        }
    }

    /**
     * Reads a __typename first, then hands the whole object again to the DownloadAdapter fragment
     * adapter.
     */
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.NetworkError> {
        private val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.NetworkError {
            var typename: String? = null
            while (reader.selectName(names) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // A missing __typename throws IllegalStateException with this message. A null typename
            // is not accepted.
            val typename_ = checkNotNull(typename) { "__typename was not found" }

            // Goes back to the start of the buffered object, so the fragment adapter sees every
            // field, including the ones selectName skipped above.
            reader.rewind()
            val fragmentData = com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.start.NetworkError(
                typename_,
                fragmentData,
            )
        }

        /**
         * __typename is written first. The fragment's fields then follow inside the same object,
         * not as a nested one.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.NetworkError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.toJson(writer, customScalarAdapters, value.snapshot())
        }
    }

    /**
     * Same pattern as NoConnectionError, used for the optional snapshot on a slot conflict.
     */
    object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError> {
        private val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError {
            var typename: String? = null
            while (reader.selectName(names) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            val typename_ = checkNotNull(typename) { "__typename was not found" }

            // This rewind works only because ResourceLocationType reaches this adapter through
            // obj(true).
            reader.rewind()
            val fragmentData = com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError(
                typename_,
                fragmentData,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.toJson(writer, customScalarAdapters, value.snapshot())
        }
    }

    /**
     * Reads the result object, whose concrete type is picked by __typename.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.JSONException> {
        private val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.JSONException {
            var typename: String? = null
            while (reader.selectName(names) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Every branch test below depends on this value, so it must be read before any rewind.
            val typename_ = checkNotNull(typename) { "__typename was not found" }

            // Each inline fragment is read again from the start of the buffered object
            reader.rewind()
            // evaluate is true only when the typename is in the listed set. For example, a
            // typename of NGPProgress_SlotConflictError fills only this field, and the other two
            // stay null.
            val slotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), typename_)) {
                ResourceLocationType.fromJson(reader, customScalarAdapters)
            } else null

            reader.rewind()
            // Example: NGPProgress_SaveSlotSuccess makes AuthFailureError read the slot. A
            // typename matching none of the three lists leaves all branches null, but __typename
            // is still kept.
            val saveSlotSuccess = if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(), typename_)) {
                AuthFailureError.fromJson(reader, customScalarAdapters)
            } else null

            reader.rewind()
            // Each fragment reader picks out only its own names from the rewound object and leaves
            // the rest.
            val validationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), typename_)) {
                valueOf.fromJson(reader, customScalarAdapters)
            } else null

            // Branches that did not match are passed as null.
            return com.netflix.nfgsdk.internal.graphql.data.start.JSONException(
                typename_,
                slotConflictError,
                saveSlotSuccess,
                validationError,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.JSONException) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            // Every non-null branch is written directly into the current object, so its fields
            // merge with __typename and do not form a nested object.
            value.onNGPProgressSlotConflictError()?.let { ResourceLocationType.toJson(writer, customScalarAdapters, it) }
            value.onNGPProgressSaveSlotSuccess()?.let { AuthFailureError.toJson(writer, customScalarAdapters, it) }
            value.onNGPProgressValidationError()?.let { valueOf.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads the validation-error branch. Its description may be absent or null, and either case
     * leaves the field null.
     */
    object valueOf : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.ResourceLocationType> {
        private val names: List<String> = listOf(
            "description",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.ResourceLocationType {
            var description: String? = null
            while (reader.selectName(names) == 0) {
                // NullableStringAdapter accepts JSON null here, where StringAdapter would not.
                description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return com.netflix.nfgsdk.internal.graphql.data.start.ResourceLocationType(description)
        }

        /**
         * A null description is written as JSON null, so the key is always written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.ResourceLocationType) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description())
        }
    }

    /**
     * Reads the slot-conflict branch. Its snapshot is optional.
     */
    object ResourceLocationType : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.ServerError> {
        private val names: List<String> = listOf(
            "currentSnapshot",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.ServerError {
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError? = null
            // The snapshot object goes through JSONException with buffering, because that adapter
            // rewinds to read its fragment.
            while (reader.selectName(names) == 0) {
                currentSnapshot = JSONException.obj(true).nullable().fromJson(reader, customScalarAdapters)
            }
            // If currentSnapshot is absent or JSON null, it stays null, and no exception is
            // thrown.
            return com.netflix.nfgsdk.internal.graphql.data.start.ServerError(currentSnapshot)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.start.ServerError) {
            writer.name("currentSnapshot")
            // The same nullable, buffered wrapper is used for writing, so a null snapshot is
            // written as JSON null.
            JSONException.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot())
        }
    }
}
