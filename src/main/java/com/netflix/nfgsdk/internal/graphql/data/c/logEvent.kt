/*
 * Converts between JSON and the ExtLogger model objects for one nested response shape, using
 * Apollo adapters that are stateless singletons. Reading starts at AuthFailureErrorAdapter, whose
 * single key holds an object that JSONExceptionAdapter decodes by __typename into one of three
 * variants: ResourceLocationType, NoConnectionError or valueOf. ResourceLocationType nests a
 * NetworkError, which pairs a __typename with fragment fields read from the same object. Adapters
 * that rewind need a buffered reader, which the callers here supply through obj(true). Writing
 * runs the same path in reverse: each writeValue emits only name and value pairs into an object
 * its caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds the adapters as nested objects and has no state or members of its own.
 */
class logEvent {
    /**
     * Decodes an object that has a __typename key plus fragment fields. Its reader must support
     * rewind, which ResourceLocationTypeAdapter provides by wrapping it with obj(true).
     */
    object NetworkErrorAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError> {
        /**
         * Index 0 from selectName means __typename, and it is the only name this pass stores.
         */
        private val NAMES: List<String> = listOf(
                "__typename"
            )

        /**
         * fromJson and toJson only delegate, so adapters in this file can call readValue and
         * writeValue directly on an object their caller has already opened.
         */
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError = readValue(reader, customScalarAdapters)

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError) = writeValue(writer, customScalarAdapters, value)

        @Throws(java.io.IOException::class)
        fun readValue(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError {
          // Stays null if the object has no __typename key, and the check below then fails.
          var __typename: kotlin.String? = null
          // On each pass, selectName looks for the next key listed in NAMES; index 0 stores the
          // type name and any other result ends the loop, leaving the other keys for the fragment
          // pass.
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Throws IllegalStateException with this message before any rewind, so the fragment is
          // never read for an object without __typename.
          check(__typename != null) {
              "__typename was not found"
          }

          // The loop above has already consumed keys, so rewinding to the start lets the fragment
          // adapter see every key, including any that came before __typename.
          reader.rewind()
          // the fragment is read from the same object again
          val fragment: com.netflix.nfgsdk.internal.graphql.data.fragment.init = com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.fromJson(reader, customScalarAdapters)
          // The arguments are positional: the type name first, then the fragment, which writeValue
          // reads back as value.snapshot.
          return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError(__typename,
            fragment,
          )
        }

        @Throws(java.io.IOException::class)
        fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError) {
          // No beginObject call here: the enclosing obj wrapper opens and closes the object, so
          // the type name and the fragment fields share it.
          writer.name("__typename")
          com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment writes its fields flat into the current object after __typename,
          // mirroring the rewind-and-reread in readValue.
          com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }
    }

    /**
     * Decodes an object whose only key holds a nested typed object, which it passes to
     * JSONExceptionAdapter.
     */
    object AuthFailureErrorAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.AuthFailureError> {
        private val NAMES: List<String> = listOf(
                "ngpProgress_deleteSlot"
            )

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.AuthFailureError = readValue(reader, customScalarAdapters)

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.AuthFailureError) = writeValue(writer, customScalarAdapters, value)

        @Throws(java.io.IOException::class)
        fun readValue(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.AuthFailureError {
          // Left null when the key is absent or its value is JSON null; unlike __typename, no
          // check rejects a missing key.
          var ngpProgress_deleteSlot: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              // Buffered for the same reason: JSONExceptionAdapter.readValue rewinds up to three times over the
              // same object.
              0 -> ngpProgress_deleteSlot = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing or null nested object still produces an AuthFailureError, holding null.
          return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.AuthFailureError(ngpProgress_deleteSlot,
          )
        }

        @Throws(java.io.IOException::class)
        fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.AuthFailureError) {
          // The key is always written; for a null field the nullable wrapper writes a JSON null
          // value instead of omitting the key.
          writer.name("ngpProgress_deleteSlot")
          // The key name must equal the entry in NAMES, or readValue will not find it
          // when reading this output back.
          JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }
    }

    /**
     * Reads a union-like object: __typename selects which of slotConflictError, deleteSlotSuccess and
     * validationError is filled.
     */
    object JSONExceptionAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException> {
        /**
         * Only __typename is read on the first pass; the variant keys are skipped here and read
         * during the typed passes after each rewind.
         */
        private val NAMES: List<String> = listOf(
                "__typename"
            )

        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException = readValue(reader, customScalarAdapters)

        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException) = writeValue(writer, customScalarAdapters, value)

        @Throws(java.io.IOException::class)
        fun readValue(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException {
          // Must end non-null, because every possibleTypes check below compares against it.
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(NAMES)) {
              0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Throws IllegalStateException when __typename is missing, before any variant is read.
          check(__typename != null) {
              "__typename was not found"
          }

          // Each variant pass starts from the top of the object, because the previous pass moved
          // the reader past some or all of its keys.
          reader.rewind()
          // check the type
          val slotConflictError:  com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType? = if (com.apollographql.apollo3.api.possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) {
            ResourceLocationTypeAdapter.readValue(reader, customScalarAdapters)
          } else {
            null
          }
          // Rewinds again whether or not the previous branch read anything, so each check starts
          // from the same position.
          reader.rewind()
          // check the type
          val deleteSlotSuccess:  com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError? = if (com.apollographql.apollo3.api.possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
            NoConnectionErrorAdapter.readValue(reader, customScalarAdapters)
          } else {
            null
          }
          // The last rewind keeps ValueOfAdapter independent of where the earlier passes stopped.
          reader.rewind()
          // check the type
          val validationError:  com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf? = if (com.apollographql.apollo3.api.possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
            ValueOfAdapter.readValue(reader, customScalarAdapters)
          } else {
            null
          }
          // A __typename that matches none of the three sets is not an error: the result keeps the
          // name with all three variants null.
          return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException(__typename,
            slotConflictError,
            deleteSlotSuccess,
            validationError,
          )
        }

        @Throws(java.io.IOException::class)
        fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.JSONException) {
          // __typename is written first and always, since readValue needs it to choose a variant.
          writer.name("__typename")
          com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // Only non-null variants write fields, appended to the same object after __typename.
          // Reading them back depends on __typename matching one of the possibleTypes checks in
          // readValue.
          value.onNGPProgress_SlotConflictError?.let { slotConflictError ->
            ResourceLocationTypeAdapter.writeValue(writer, customScalarAdapters, slotConflictError)
          }
          // Each non-null variant writes its keys in this order: slot conflict, delete success,
          // then validation.
          value.onNGPProgress_DeleteSlotSuccess?.let { deleteSlotSuccess ->
            NoConnectionErrorAdapter.writeValue(writer, customScalarAdapters, deleteSlotSuccess)
          }
          value.onNGPProgress_ValidationError?.let { validationError ->
            ValueOfAdapter.writeValue(writer, customScalarAdapters, validationError)
          }
        }
    }

    /**
     * Decodes an object with two required string keys, slotClientId and lastSnapshotId.
     */
    object NoConnectionErrorAdapter :
        com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError> {
        /**
         * Index 0 is slotClientId and index 1 is lastSnapshotId, matching the branches in
         * readValue.
         */
        private val NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError
        ) = writeValue(writer, customScalarAdapters, value)

        @Throws(java.io.IOException::class)
        fun readValue(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError {
            // Both fields start null so that the final construction can detect a missing key.
            var slotClientId: kotlin.String? = null
            var lastSnapshotId: kotlin.String? = null
            // Keys may arrive in either order; the index from selectName picks the branch, and the
            // loop ends on any other result.
            while (true) {
                when (reader.selectName(NAMES)) {
                    // StringAdapter reads a non-null string for this field.
                    0 -> slotClientId =
                        com.apollographql.apollo3.api.StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // A repeated key simply overwrites the earlier value.
                    1 -> lastSnapshotId =
                        com.apollographql.apollo3.api.StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }
            // The non-null assertions throw NullPointerException if either key never appeared in
            // the object.
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError(
                slotClientId!!,
                lastSnapshotId!!,
            )
        }

        @Throws(java.io.IOException::class)
        fun writeValue(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NoConnectionError
        ) {
            // Both keys are written in a fixed order, although readValue accepts either order.
            writer.name("slotClientId")
            com.apollographql.apollo3.api.StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.slotClientId
            )
            writer.name("lastSnapshotId")
            com.apollographql.apollo3.api.StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.lastSnapshotId
            )
        }
    }

    /**
     * Decodes an object whose only key, currentSnapshot, holds a NetworkError object or null.
     */
    object ResourceLocationTypeAdapter :
        com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType> {
        private val NAMES: List<String> = listOf(
            "currentSnapshot"
        )

        override fun fromJson(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType = readValue(
            reader,
            customScalarAdapters
        )

        override fun toJson(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType
        ) = writeValue(writer, customScalarAdapters, value)

        @Throws(java.io.IOException::class)
        fun readValue(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType {
            // Left null when the key is absent or when its value is JSON null.
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NetworkError? =
                null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers the nested object so the rewind inside NetworkErrorAdapter.readValue
                    // can replay it. nullable() turns a JSON null into a null currentSnapshot
                    // instead of calling NetworkErrorAdapter.readValue.
                    0 -> currentSnapshot = NetworkErrorAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A null currentSnapshot produces a ResourceLocationType that holds null.
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType(
                currentSnapshot,
            )
        }

        @Throws(java.io.IOException::class)
        fun writeValue(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.ResourceLocationType
        ) {
            // The same obj(true).nullable() wrapper is used for writing, so the nested object gets
            // its own braces, or a JSON null when the field is null.
            writer.name("currentSnapshot")
            NetworkErrorAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    /**
     * Decodes an object with one optional string key, description.
     */
    object ValueOfAdapter :
        com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf> {
        private val NAMES: List<String> = listOf(
            "description"
        )

        override fun fromJson(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf
        ) = writeValue(writer, customScalarAdapters, value)

        @Throws(java.io.IOException::class)
        fun readValue(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf {
            // Also stays null when the key is absent, so a null description can come either from a
            // missing key or from an explicit JSON null.
            var description: kotlin.String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> {
                        // NullableStringAdapter accepts a JSON null, so description may be null.
                        // writeValue writes a null description back as JSON null.
                        description =
                            com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                                reader,
                                customScalarAdapters
                            )
                    }
                    else -> break
                }
            }
            // Unlike NoConnectionErrorAdapter, no assertion rejects a missing key here.
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf(
                description,
            )
        }

        @Throws(java.io.IOException::class)
        fun writeValue(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.valueOf
        ) {
            // The key is always emitted, so an absent description and a JSON null description both
            // read back as null.
            writer.name("description")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.description
            )
        }
    }
}
