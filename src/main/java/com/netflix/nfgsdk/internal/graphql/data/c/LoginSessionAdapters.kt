/*
 * Converts the JSON of a login response to and from nested VolleyError values using Apollo
 * customScalarAdapters. NoConnectionErrorAdapter reads the nullable ngpLogin field through
 * JSONExceptionAdapter. JSONExceptionAdapter reads __typename, then rewinds and parses the
 * LoginSuccess branch through AccountAdapter or the LoginFailure branch through
 * NetworkErrorAdapter. AccountAdapter reads account through ParseErrorAdapter, which also rewinds
 * to read its fragment fields. Because JSONExceptionAdapter and ParseErrorAdapter both rewind,
 * callers always wrap them with obj(true), which buffers the object so it can be read more than
 * once; the writers emit the same field names in the same nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.b.e
import com.netflix.nfgsdk.internal.graphql.data.b.removeContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException

class LoginSessionAdapters {
    /**
     * Reads an object holding __typename plus fragment fields, parsing the object twice: once for
     * __typename and once, after rewinding, for the fragment.
     */
    object ParseErrorAdapter : Adapter<VolleyError.ParseError> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.ParseError
        ) = writeValue(writer, customScalarAdapters, value)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): VolleyError.ParseError {

            var __typename: String? = null

            // selectName returns the index of the next listed name, skips names not in the list,
            // and returns -1 when the object has no more names, which ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // __typename is required, so a missing one throws IllegalStateException instead of
            // producing a partial value.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Read the same object again for the fragment fields
            reader.rewind()

            // The rewind above only works on a buffered reader, which is why AccountAdapter
            // reaches this method through ParseErrorAdapter.obj(true).
            val fragment = JSONException.NoConnectionErrorAdapter.fromJson(reader, customScalarAdapters)

            return VolleyError.ParseError(
                __typename,
                fragment
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.ParseError
        ) {
            // Writes __typename and then the fragment's fields into the same open object, so the
            // output has the single flat shape that readValue consumes.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            JSONException.NoConnectionErrorAdapter.toJson(writer, customScalarAdapters, value.accountFields())
        }
    }

    object NoConnectionErrorAdapter : Adapter<VolleyError.NoConnectionError> {
        private val RESPONSE_NAMES = listOf(
            "ngpLogin"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.NoConnectionError
        ) = writeValue(writer, customScalarAdapters, value)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): VolleyError.NoConnectionError {

            // Stays null both when ngpLogin is absent and when it is JSON null, so unlike the
            // other customScalarAdapters this one never throws for a missing field.
            var ngpLogin: VolleyError.JSONException? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the object because JSONExceptionAdapter.readValue rewinds it once per
                    // type condition.
                    0 -> ngpLogin = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return VolleyError.NoConnectionError(
                ngpLogin
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.NoConnectionError
        ) {
            writer.name("ngpLogin")
            // nullable() writes JSON null when the value has no ngpLogin.
            JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin())
        }
    }

    object JSONExceptionAdapter : Adapter<VolleyError.JSONException> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.JSONException
        ) = writeValue(writer, customScalarAdapters, value)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): VolleyError.JSONException {

            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type conditions below compare against __typename, so it must be present before
            // either branch is attempted.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each type condition reads the same object again from the start
            reader.rewind()

            // Example: __typename "LoginSuccess" makes this check true, so the account fields are
            // read; the LoginFailure check below is then false and loginFailure stays null.
            val loginSuccess: VolleyError.valueOf? = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                AccountAdapter.readValue(reader, customScalarAdapters)
            } else {
                null
            }

            // The LoginSuccess branch may have consumed the object, so without this rewind the
            // LoginFailure branch would start at the end and find no fields.
            reader.rewind()

            val loginFailure: VolleyError.NetworkError? = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), __typename)) {
                NetworkErrorAdapter.readValue(reader, customScalarAdapters)
            } else {
                null
            }

            // The two type names differ, so at most one branch is set; a __typename matching
            // neither yields both branches null.
            return VolleyError.JSONException(
                __typename,
                loginSuccess,
                loginFailure
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.JSONException
        ) {
            // Which branch writer runs depends only on which value is non-null, and both write
            // into the same object right after __typename.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            if (value.onLoginSuccess() != null) {
                AccountAdapter.writeValue(writer, customScalarAdapters, value.onLoginSuccess()!!)
            }

            if (value.onLoginFailure() != null) {
                NetworkErrorAdapter.writeValue(writer, customScalarAdapters, value.onLoginFailure()!!)
            }

        }
    }

    /**
     * Reads the LoginFailure branch, which requires both a cause and a __typename.
     */
    object NetworkErrorAdapter : Adapter<VolleyError.NetworkError> {
        private val RESPONSE_NAMES = listOf(
            "cause",
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.NetworkError
        ) = writeValue(writer, customScalarAdapters, value)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): VolleyError.NetworkError {
            var cause: removeContext? = null
            var __typename: String? = null
            // Fields are matched by name, so cause and __typename may appear in either order in
            // the JSON.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cause = e.NetworkError.fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either field was absent, the !! throws NullPointerException.
            return VolleyError.NetworkError(
                cause!!,
                __typename!!
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.NetworkError
        ) {
            // Writes cause before __typename; the reader does not depend on this order.
            writer.name("cause")
            e.NetworkError.toJson(writer, customScalarAdapters, value.cause())

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
        }
    }

    /**
     * Reads the LoginSuccess branch, whose only field is the required account object.
     */
    object AccountAdapter : Adapter<VolleyError.valueOf> {
        private val RESPONSE_NAMES = listOf(
            "account"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readValue(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.valueOf
        ) = writeValue(writer, customScalarAdapters, value)

        fun readValue(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): VolleyError.valueOf {

            var account: VolleyError.ParseError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the account object because ParseErrorAdapter.readValue rewinds it to
                    // read its fragment fields.
                    0 -> account = ParseErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent account makes the !! throw NullPointerException.
            return VolleyError.valueOf(
                account!!
            )
        }

        fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VolleyError.valueOf
        ) {
            writer.name("account")
            // Uses the same buffered wrapper as the reader, so writing and reading handle account
            // identically.
            ParseErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.account())

        }
    }
}
