/*
 * Converts between JSON and the nested TimeoutError response model using Apollo Kotlin adapters,
 * one stateless object per model type. AuthFailureErrorAdapter, the outermost here, reads
 * ngpCheckAccess through ValuesAdapter. ValuesAdapter chooses RequestAdapter or ServerErrorAdapter
 * by __typename, and RequestAdapter reads limits through JSONExceptionAdapter, which chooses
 * ValueOfAdapter or ResourceLocationTypeAdapter in the same way. The two adapters that switch on
 * __typename rewind the reader, so every call site wraps them with obj(true), which buffers the
 * whole object first. Encoding follows the same tree and writes fields into the object that the
 * obj wrapper opens.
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
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType as debug
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction as dumpSession

/**
 * Only a namespace for the nested adapter objects; it has no fields, and an instance carries
 * nothing.
 */
class removeContext {
    /**
     * Handles an object with one optional "value" string. ServerErrorAdapter uses it for its
     * localizedString.
     */
    object NoConnectionErrorAdapter : Adapter<TimeoutError.NoConnectionError> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.NoConnectionError {
            var value: String? = null
            // The loop reads fields until selectName returns an index outside RESPONSE_NAMES. A
            // repeated "value" key overwrites the earlier one, and a missing key leaves value null
            // rather than failing.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return TimeoutError.NoConnectionError(
                value = value
            )
        }

        /**
         * Writes only the field and no braces; the obj() wrapper in ServerErrorAdapter opens and
         * closes the object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.NoConnectionError) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Handles a polymorphic object. It reads __typename, then fills at most one typed view per
     * possible type, and leaves the other views null.
     */
    object JSONExceptionAdapter : Adapter<TimeoutError.JSONException> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.JSONException {
            var __typename: String? = null
            // The first pass looks only for __typename and skips ahead without collecting the
            // fragment fields.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __typename_ = __typename
            // Without __typename neither fragment can be chosen, so decoding stops with
            // IllegalStateException instead of returning an object with no type.
            if (__typename_ == null) {
                throw IllegalStateException("__typename was not found")
            }
            
            // Rewind and re-read the object once for each inline fragment whose type matches __typename
            reader.rewind()
            // Each fragment adapter reads from the start of the object. For example, __typename
            // "NGPLimitsExceededError" fails the NGPLimits check, so onNGPLimits stays null and
            // onNGPLimitsExceededError is built from reason and localizedString. A typename that
            // matches neither check leaves both views null.
            var onNGPLimits: TimeoutError.valueOf? = null
            if (possibleTypes("NGPLimits").evaluate(
                    customScalarAdapters.variables(),
                    __typename_)) {
                onNGPLimits = ValueOfAdapter.fromJson(reader, customScalarAdapters)
            }
            
            // The second rewind is needed because the previous fragment read may have moved the
            // reader to the end of the object.
            reader.rewind()
            var onNGPLimitsExceededError: TimeoutError.ResourceLocationType? = null
            if (possibleTypes("NGPLimitsExceededError").evaluate(
                    customScalarAdapters.variables(),
                    __typename_)) {
                onNGPLimitsExceededError = ResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
            }
            
            return TimeoutError.JSONException(
                __typename = __typename_,
                onNGPLimits = onNGPLimits,
                onNGPLimitsExceededError = onNGPLimitsExceededError
            )
        }

        /**
         * The output is flat: __typename followed by the fields of each non-null view, all in the
         * same object. Because each fragment decoder picks its own fields by name, fromJson can
         * split this object back into the same views.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.JSONException) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLimits != null) {
                    ValueOfAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
                
            }
            if (value.onNGPLimitsExceededError != null) {
                    ResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, value.onNGPLimitsExceededError)
                
            }
        }
    }

    /**
     * Same shape as NoConnectionErrorAdapter, with one optional "value" string.
     * ResourceLocationTypeAdapter uses it for its localizedString.
     */
    object ParseErrorAdapter : Adapter<TimeoutError.ParseError> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.ParseError {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return TimeoutError.ParseError(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.ParseError) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the object that holds ngpCheckAccess. An absent key or a JSON null both give a null
     * ngpCheckAccess.
     */
    object AuthFailureErrorAdapter : Adapter<TimeoutError.AuthFailureError> {
        private val RESPONSE_NAMES = listOf("ngpCheckAccess")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.AuthFailureError {
            var ngpCheckAccess: TimeoutError.values? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so ValuesAdapter can rewind it.
                    // nullable() lets a JSON null through as null before the object adapter is
                    // reached.
                    0 -> ngpCheckAccess = ValuesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return TimeoutError.AuthFailureError(
                ngpCheckAccess = ngpCheckAccess
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.AuthFailureError) {
            writer.name("ngpCheckAccess")
            ValuesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
        }
    }

    /**
     * Handles the NGPLimits fragment, whose single field ngpToken is required.
     */
    object ValueOfAdapter : Adapter<TimeoutError.valueOf> {
        private val RESPONSE_NAMES = listOf("ngpToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.valueOf {
            var ngpToken: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If ngpToken never appeared, the !! throws NullPointerException, so an NGPLimits
            // object without a token fails the whole decode.
            return TimeoutError.valueOf(
                ngpToken = ngpToken!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.valueOf) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    /**
     * Uses the same two-pass pattern as JSONExceptionAdapter, switching between NGPAccess and
     * NGPAccessDeniedError.
     */
    object ValuesAdapter : Adapter<TimeoutError.values> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.values {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __typename_ = __typename
            if (__typename_ == null) {
                // A missing __typename is fatal here too, because the choice between access and
                // denial depends on it.
                throw IllegalStateException("__typename was not found")
            }
            
            // Rewind and re-read the object once for each inline fragment whose type matches __typename
            reader.rewind()
            // For example, __typename "NGPAccess" gives onNGPAccess from renewedAccessToken and
            // limits, and onNGPAccessDeniedError stays null. The reverse holds for
            // "NGPAccessDeniedError".
            var onNGPAccess: TimeoutError.Request? = null
            if (possibleTypes("NGPAccess").evaluate(
                    customScalarAdapters.variables(),
                    __typename_)) {
                onNGPAccess = RequestAdapter.fromJson(reader, customScalarAdapters)
            }
            
            // This rewind lets ServerErrorAdapter start from the first field again, whether or not
            // RequestAdapter ran.
            reader.rewind()
            var onNGPAccessDeniedError: TimeoutError.ServerError? = null
            if (possibleTypes("NGPAccessDeniedError").evaluate(
                    customScalarAdapters.variables(),
                    __typename_)) {
                onNGPAccessDeniedError = ServerErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            
            return TimeoutError.values(
                __typename = __typename_,
                onNGPAccess = onNGPAccess,
                onNGPAccessDeniedError = onNGPAccessDeniedError
            )
        }

        /**
         * Writes __typename and then the fields of whichever view is set, all in one flat object,
         * matching the layout fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.values) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPAccess != null) {
                    RequestAdapter.toJson(writer, customScalarAdapters, value.onNGPAccess)
                
            }
            if (value.onNGPAccessDeniedError != null) {
                    ServerErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPAccessDeniedError)
                
            }
        }
    }

    /**
     * Handles the NGPLimitsExceededError fragment. Both reason and localizedString are optional,
     * so an object with neither decodes to two nulls.
     */
    object ResourceLocationTypeAdapter : Adapter<TimeoutError.ResourceLocationType> {
        private val RESPONSE_NAMES = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.ResourceLocationType {
            var reason: debug? = null
            var localizedString: TimeoutError.ParseError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // reason goes through the adapter at b.e.valueOf.JSONException, wrapped with
                    // nullable() so that a JSON null gives null.
                    0 -> reason = com.netflix.nfgsdk.internal.graphql.data.b.e.valueOf.JSONException.nullable().fromJson(reader, customScalarAdapters)
                    1 -> localizedString = ParseErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return TimeoutError.ResourceLocationType(
                reason = reason,
                localizedString = localizedString
            )
        }

        /**
         * Always writes both names, even when a value is null, so the output lists reason and
         * localizedString as explicit nulls instead of leaving them out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.ResourceLocationType) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.b.e.valueOf.JSONException.nullable().toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Handles an object with a required "token" string. RequestAdapter uses it for
     * renewedAccessToken.
     */
    object TimeoutError_2Adapter : Adapter<TimeoutError.TimeoutError_2> {
        private val RESPONSE_NAMES = listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.TimeoutError_2 {
            var token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing token makes the !! throw NullPointerException, so a renewedAccessToken
            // object that is present must carry a token.
            return TimeoutError.TimeoutError_2(
                token = token!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.TimeoutError_2) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * Handles the NGPAccess fragment. renewedAccessToken may be absent or null, but limits must be
     * present.
     */
    object RequestAdapter : Adapter<TimeoutError.Request> {
        private val RESPONSE_NAMES = listOf("renewedAccessToken", "limits")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.Request {
            var renewedAccessToken: TimeoutError.TimeoutError_2? = null
            var limits: TimeoutError.JSONException? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> renewedAccessToken = TimeoutError_2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // limits is polymorphic, so it uses obj(true) to allow JSONExceptionAdapter to
                    // rewind. It has no nullable() wrapper, unlike renewedAccessToken.
                    1 -> limits = JSONExceptionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the limits key was absent, limits!! throws NullPointerException and the enclosing
            // NGPAccess decode fails.
            return TimeoutError.Request(
                renewedAccessToken = renewedAccessToken,
                limits = limits!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.Request) {
            writer.name("renewedAccessToken")
            TimeoutError_2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
            writer.name("limits")
            JSONExceptionAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * Handles the NGPAccessDeniedError fragment. action is required and localizedString is
     * optional.
     */
    object ServerErrorAdapter : Adapter<TimeoutError.ServerError> {
        private val RESPONSE_NAMES = listOf("action", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.ServerError {
            var action: dumpSession? = null
            var localizedString: TimeoutError.NoConnectionError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // action is read by calling a function in package b.e directly with the
                    // reader, not through an Adapter object. Encoding uses a matching call with
                    // the writer.
                    0 -> action = com.netflix.nfgsdk.internal.graphql.data.b.e.ParseError.ParseError.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = NoConnectionErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If action never appeared, action!! throws NullPointerException, so a denial object
            // without an action fails to decode.
            return TimeoutError.ServerError(
                action = action!!,
                localizedString = localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.ServerError) {
            writer.name("action")
            // Writes action through the b.e function that pairs with the one used in fromJson, so
            // the field round-trips through the same pair of functions.
            com.netflix.nfgsdk.internal.graphql.data.b.e.ParseError.ParseError.toJson(writer, customScalarAdapters, value.action)
            writer.name("localizedString")
            NoConnectionErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }
}
