/*
 * Converts the revokePushConsent response between JSON and typed objects by nesting three customScalarAdapters
 * that follow the JSON shape. RevokePushConsentAdapter reads the top-level field and hands its
 * object to InfosAdapter. InfosAdapter reads the infos array and passes each element to
 * SuccessAdapter, which reads its success flag. Each obj() wrapper opens and closes the nested
 * JSON object, so the writeValue methods emit only name and value pairs inside an object their
 * caller has already begun. For example, {"revokePushConsent":{"infos":[{"success":true},null]}}
 * reads as a NoConnectionError holding a JSONException whose list is NetworkError(true) followed
 * by null.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.init.JSONException
import com.netflix.nfgsdk.internal.graphql.data.init.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.init.NoConnectionError

class ConsentAdapters {

    object RevokePushConsentAdapter: Adapter<NoConnectionError> {
        private val NAMES: List<String> = listOf("revokePushConsent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            return this.readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
            this.writeValue(writer, customScalarAdapters, value)
        }

        /**
         * The loop ends once selectName reports no further listed field. The field is required: if
         * revokePushConsent never appears, the !! on return throws a NullPointerException.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            var revokePushConsent: JSONException? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> revokePushConsent = InfosAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> { return NoConnectionError(revokePushConsent!!) }
                }
            }
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError
        ) {
            // No beginObject is written here, so the top-level object must already be open on
            // writer, and the caller also closes it.
            writer.name("revokePushConsent")
            InfosAdapter.obj().toJson(writer, customScalarAdapters, value.revokePushConsent())
        }
    }

    object SuccessAdapter: Adapter<NetworkError> {
        private val NAMES: List<String> = listOf("success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            return this.readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            this.writeValue(writer, customScalarAdapters, value)
        }

        /**
         * A missing success field does not raise an error: the loop ends with success still null,
         * and NetworkError(null) is returned.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var success: Boolean? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> return NetworkError(success)
                }
            }
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError
        ) {
            writer.name("success")
            // The nullable Boolean is written as a JSON null when absent rather than being
            // omitted.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success())
        }
    }

    object InfosAdapter: Adapter<JSONException> {
        private val NAMES: List<String> = listOf("infos")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            return this.readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            this.writeValue(writer, customScalarAdapters, value)
        }

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var infos: List<NetworkError?>? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // The chain is built from the inside out: obj() reads each element as an
                    // object, nullable() lets an element be null, list() reads the array, and the
                    // outer nullable() accepts a null infos. A null or absent infos leaves
                    // JSONException(null).
                    0 -> infos = SuccessAdapter.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> return JSONException(infos)
                }
            }
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException
        ) {
            writer.name("infos")
            // Writing uses the same chain as reading, so a null list becomes a JSON null and null
            // elements keep their positions in the array.
            SuccessAdapter.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.infos())
        }
    }
}
