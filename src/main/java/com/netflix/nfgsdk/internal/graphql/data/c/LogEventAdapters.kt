/*
 * Converts a GraphQL response object between JSON and its Kotlin data classes using Apollo
 * adapters. AuthFailureErrorAdapter handles the outer object that holds the
 * ngpStat_submitStatValues array, and it hands each array element to JSONExceptionAdapter. Each
 * element is read in two passes: first for __typename, then again by the removeIfExclusiveContext
 * reader after a rewind, so the elements must be buffered. Writing follows the same order as
 * reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeAdapters
import com.netflix.nfgsdk.internal.graphql.data.logEvent.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.logEvent.JSONException

class LogEventAdapters {
    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        /**
         * Only this key is matched: selectName returns index 0 for it, and any other result ends
         * the read loop.
         */
        private val RESPONSE_NAMES = listOf("ngpStat_submitStatValues")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            return readValue(
                reader, customScalarAdapters
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): AuthFailureError {
            // This stays null if the key never appears, and then the !! below throws a
            // NullPointerException instead of building an AuthFailureError.
            var ngpStat_submitStatValues: List<JSONException>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element so that JSONExceptionAdapter.readValue can rewind it, and
                    // list() applies that adapter to every entry of the JSON array.
                    0 -> ngpStat_submitStatValues =
                        JSONExceptionAdapter.obj(true).list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return AuthFailureError(
                ngpStat_submitStatValues!!
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError
        ) {
            // value.ngpStat_submitStatValues() supplies the list, written under the same key that
            // readValue looks for.
            writer.name("ngpStat_submitStatValues")
            JSONExceptionAdapter.obj(true).list()
                .toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues())
        }
    }

    object JSONExceptionAdapter : Adapter<JSONException> {
        /**
         * Only __typename is matched here; the element's other fields are left for the second pass
         * after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            return readValue(
                reader, customScalarAdapters
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Throws IllegalStateException with this message when the element lacks __typename,
            // before any rewind happens.
            check(__typename != null) {
                "__typename was not found"
            }
            // The fragment fields are read again from the start of the same object
            reader.rewind()
            val statOutcome =
                StatOutcomeAdapters.StatOutcomeAdapter.fromJson(
                    reader, customScalarAdapters
                )
            return JSONException(
                __typename,
                statOutcome
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException
        ) {
            // __typename is written first, then
            // StatOutcomeAdapters.StatOutcomeAdapter writes
            // value.statOutcome() into the same object, matching the two-pass read.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            StatOutcomeAdapters.StatOutcomeAdapter.toJson(
                writer, customScalarAdapters, value.statOutcome()
            )
        }
    }
}
