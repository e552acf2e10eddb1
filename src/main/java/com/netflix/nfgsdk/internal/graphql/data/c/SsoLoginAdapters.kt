/*
 * Converts the ngpSSOLogin response between JSON and typed objects, where the result object is one
 * of two GraphQL types told apart by __typename. NetworkErrorAdapter reads the top-level field and
 * passes a buffered copy of its object to AuthFailureErrorAdapter. That adapter reads __typename,
 * rewinds, and reads the object again once for each type it matches: AccountAdapter for
 * NGPSSOLoginSuccess and ServerErrorAdapter for NGPSSOLoginFailure. AccountAdapter buffers the
 * account object in the same way for NoConnectionErrorAdapter, which rewinds it for a fragment
 * reader. Writing follows the same path without rewinds, emitting every part's fields into the one
 * object next to __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.b.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.ParseError
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.ServerError
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext.valueOf

class SsoLoginAdapters {
    object NoConnectionErrorAdapter: Adapter<NoConnectionError> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError = readValue(reader, customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) = writeValue(writer, customScalarAdapters, value)

        /**
         * The first pass reads only __typename; the other fields of the object are read by the
         * fragment reader after the rewind. This depends on a buffered reader, which
         * AccountAdapter supplies through obj(true).
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            var typename: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename stops reading with an IllegalStateException carrying this
            // message.
            check(typename != null) {
                "__typename was not found"
            }
            reader.rewind()
            // After the rewind the reader starts again at the first field, so
            // JSONException.NoConnectionErrorAdapter sees the whole account
            // object, __typename included.
            val fragment = JSONException.NoConnectionErrorAdapter.fromJson(reader, customScalarAdapters)

            return NoConnectionError(typename, fragment)
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            // The fragment's fields are written into the same object right after __typename. The
            // surrounding braces come from the obj(true) wrapper in AccountAdapter.
            JSONException.NoConnectionErrorAdapter.toJson(writer, customScalarAdapters, value.accountFields())
        }
    }

    object NetworkErrorAdapter: Adapter<NetworkError> {
        private val NAMES: List<String> = listOf("ngpSSOLogin")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError = readValue(reader, customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) = writeValue(writer, customScalarAdapters, value)

        /**
         * ngpSSOLogin may be absent or null, and either way the result is NetworkError(null)
         * rather than an error. obj(true) buffers the object so that AuthFailureErrorAdapter can
         * rewind it.
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var ngpSSOLogin: AuthFailureError? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> ngpSSOLogin = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NetworkError(ngpSSOLogin)
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            // Like the other writeValue methods, this writes into an object that the caller has
            // already opened.
            writer.name("ngpSSOLogin")
            AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin())
        }
    }

    object ParseErrorAdapter: Adapter<ParseError> {
        private val NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            return this.readValue(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            this.writeValue(writer, customScalarAdapters, value)
        }

        /**
         * Returns as soon as no listed field remains, so an absent value yields ParseError(null).
         */
        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var value: String? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return ParseError(value)
                }
            }
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value())
        }
    }

    object AuthFailureErrorAdapter: Adapter<AuthFailureError> {
        private val NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError = readValue(reader, customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError)  = writeValue(writer, customScalarAdapters, value)

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var typename: String? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(typename != null) {
                "__typename was not found"
            }

            // Each possible type is read again from the start of the object, only if __typename matches it
            reader.rewind()
            // Example: with __typename NGPSSOLoginFailure, the success type does not match,
            // account stays null, and only failure is read after the second rewind. A typename
            // that matches neither type yields an AuthFailureError with both parts null.
            val account = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), typename)) AccountAdapter.readValue(reader, customScalarAdapters) else null

            // A second rewind is needed here because AccountAdapter may already have read the
            // object through to its end.
            reader.rewind()
            val failure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), typename)) ServerErrorAdapter.readValue(reader, customScalarAdapters) else null

            return AuthFailureError(typename, account, failure)
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            // Only the non-null parts are written. Their fields sit directly beside __typename,
            // mirroring how readValue reads each part from the same object.
            value.onNGPSSOLoginSuccess()?.let {
                AccountAdapter.writeValue(writer, customScalarAdapters, value = it)
            }

            value.onNGPSSOLoginFailure()?.let {
                ServerErrorAdapter.writeValue(writer, customScalarAdapters, value = it)
            }
        }
    }

    object ServerErrorAdapter: Adapter<ServerError> {
        private val NAMES: List<String> = listOf("cause", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError = readValue(reader, customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError)  = writeValue(writer, customScalarAdapters, value)

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
            var cause: MobileConnection? = null
            var localizedString: ParseError? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> cause = com.netflix.nfgsdk.internal.graphql.data.b.e.send.AuthFailureError.fromJson(reader, customScalarAdapters)
                    // localizedString is an object holding a single value string, read through
                    // ParseErrorAdapter. A JSON null or a missing field leaves it null.
                    1 -> localizedString = ParseErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // cause is required: if it never appears, the !! throws a NullPointerException,
            // whereas a missing localizedString is accepted.
            return ServerError(cause!!, localizedString)
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
            writer.name("cause")
            com.netflix.nfgsdk.internal.graphql.data.b.e.send.AuthFailureError.toJson(writer, customScalarAdapters, value.cause())

            writer.name("localizedString")
            // Both fields are always written, and a null localizedString comes out as a JSON null.
            ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString())
        }
    }

    object AccountAdapter: Adapter<valueOf> {
        private val NAMES: List<String> = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf = readValue(reader, customScalarAdapters)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) = writeValue(writer, customScalarAdapters, value)

        fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
            var account: NoConnectionError? = null

            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers the account object so that NoConnectionErrorAdapter can
                    // rewind it after reading __typename.
                    0 -> account = NoConnectionErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // account is required, and without it the !! throws a NullPointerException. This
            // differs from NetworkErrorAdapter, which accepts a missing ngpSSOLogin.
            return valueOf(account!!)
        }

        fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
            writer.name("account")
            NoConnectionErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.account())
        }
    }
}
