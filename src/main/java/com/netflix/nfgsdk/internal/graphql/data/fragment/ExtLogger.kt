/*
 * Converts a Logger value and the objects nested inside it between JSON and Kotlin objects, using
 * one Apollo Adapter object per type. LoggerAdapter is the entry point. Its read walks the
 * top-level keys and passes each nested object to another adapter wrapped in obj() and nullable(),
 * so reading and writing recurse down the same tree. ValuesAdapter and NoConnectionErrorAdapter
 * handle objects that carry a __typename and may hold one of two fragment shapes. They read that
 * name first, then rewind the reader so that each matching fragment adapter reads the same object
 * again. Every adapter keeps one invariant: the position of a key in its names list equals the
 * branch number in its read loop.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Only holds the adapter objects below. It has no state of its own, and the adapters share no
 * mutable state.
 */
class ExtLogger {

    /**
     * Reads and writes the top-level object. Only guid and userId are required; every other key
     * may be absent or null, and then stays null in the result.
     */
    object LoggerAdapter : Adapter<Logger> {
        /**
         * Lookup table for reader.selectName. Index 0 is guid and index 10 is ngpPlayer, matching
         * the branches in read, so adding or reordering a key means changing both places.
         */
        private val names =
            listOf(
                "guid",
                "userId",
                "name",
                "isAccountOwner",
                "isKids",
                "isPinLocked",
                "primaryLanguage",
                "avatar",
                "publicIdentity",
                "publicIdentityConfiguration",
                "ngpPlayer"
            )

        /**
         * Forwards to read. read and write stay public so that an adapter can be used without the
         * Adapter wrapper, as ValuesAdapter does with RequestAdapter.read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Every field starts at null, so a missing optional key gives the same result as an
         * explicit JSON null. Keys may arrive in any order because each one is matched by name.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var avatar: Logger.AuthFailureError? = null
            var publicIdentity: Logger.ResourceLocationType? = null
            var publicIdentityConfiguration: Logger.values? = null
            var ngpPlayer: Logger.JSONException? = null

            // Each pass reads one known key and its value. When selectName returns a value that no
            // branch matches, the else branch ends the loop.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the nested JSON object around the inner adapter, and
                    // nullable() turns a JSON null into a Kotlin null, so a null avatar does not
                    // fail the read.
                    7 -> avatar = AuthFailureErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> publicIdentity = ResourceLocationTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Unlike the other nested objects, this one uses obj(true), the buffered form.
                    // ValuesAdapter.read rewinds the reader so that each fragment can reread the
                    // object, and rewinding needs the object held in memory.
                    9 -> publicIdentityConfiguration = ValuesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    10 -> ngpPlayer = JSONExceptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // guid!! and userId!! throw a NullPointerException when either key is missing. A JSON
            // null for them has already failed inside StringAdapter.
            return Logger(
                guid!!,
                userId!!,
                name,
                isAccountOwner,
                isKids,
                isPinLocked,
                primaryLanguage,
                avatar,
                publicIdentity,
                publicIdentityConfiguration,
                ngpPlayer
            )
        }

        /**
         * Writes the keys in the same order as names and always emits all eleven; the nullable
         * adapters write unset values as JSON null. The surrounding braces come from the caller,
         * such as an obj() wrapper.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.guid())

            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId())

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name())

            writer.name("isAccountOwner")
            // The JSON key isAccountOwner maps to the accessor accountOwner(). isKids and
            // isPinLocked follow the same pattern with kids() and pinLocked().
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.accountOwner())

            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.kids())

            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pinLocked())

            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage())

            writer.name("avatar")
            AuthFailureErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar())

            writer.name("publicIdentity")
            ResourceLocationTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity())

            writer.name("publicIdentityConfiguration")
            ValuesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration())

            writer.name("ngpPlayer")
            JSONExceptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer())
        }
    }
    /**
     * Nested object with a single optional url. A missing or null url gives
     * AuthFailureError(null).
     */
    object AuthFailureErrorAdapter : Adapter<Logger.AuthFailureError> {
        private val names = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.AuthFailureError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.AuthFailureError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.AuthFailureError {
            var url: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.AuthFailureError(url)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.AuthFailureError) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url())
        }
    }

    /**
     * Same single-key shape as AuthFailureErrorAdapter, here for fullHandle. In this file it is
     * reached only through ResourceLocationTypeAdapter.
     */
    object NetworkErrorAdapter : Adapter<Logger.NetworkError> {
        private val names = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NetworkError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.NetworkError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NetworkError {
            var fullHandle: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.NetworkError(fullHandle)
        }
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.NetworkError) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle())
        }
    }

    /**
     * Adds one more level of nesting because handle is itself an object. Reading publicIdentity
     * therefore goes LoggerAdapter, then this adapter, then NetworkErrorAdapter, and each level
     * opens its own object through obj().
     */
    object ResourceLocationTypeAdapter : Adapter<Logger.ResourceLocationType> {
        private val names = listOf("handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ResourceLocationType {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.ResourceLocationType) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ResourceLocationType {
            var handle: Logger.NetworkError? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> handle = NetworkErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.ResourceLocationType(handle)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.ResourceLocationType) {
            writer.name("handle")
            NetworkErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle())
        }
    }

    /**
     * Polymorphic object: its content depends on __typename, and it holds one optional part per
     * fragment type it recognises.
     */
    object ValuesAdapter : Adapter<Logger.values> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.values {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.values) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The first loop looks only for __typename. Other keys are not kept here; the fragment
         * adapters read them after the rewind.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.values {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename stops the read with an IllegalStateException carrying this
            // message, because no fragment can be chosen without it.
            val __typename_ = checkNotNull(__typename) { "__typename was not found" }

            // Each matching fragment reads the object again from its start
            reader.rewind()
            // evaluate is true when __typename_ is one of the listed possible types. For
            // "UPIConfiguration" this reads the object's fields through RequestAdapter.read; for
            // any other name the part stays null. The call bypasses obj() because it reads keys of
            // this same object, not a nested one.
            val upiConfiguration = if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename_))
                RequestAdapter.read(reader, customScalarAdapters)
            else
                null

            // The first fragment's read, when it runs, consumes the object again, so a second
            // rewind is needed before the FeatureUnavailable check. Without it, ServerErrorAdapter
            // would start at the end of the object with nothing left to read.
            reader.rewind()
            val featureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename_))
                ServerErrorAdapter.read(reader, customScalarAdapters)
            else
                null

            // Example: {"__typename":"FeatureUnavailable","reason":"x"} gives
            // values("FeatureUnavailable", null, ServerError("x")). With "UPIConfiguration" only
            // the first part is filled, and a name matching neither type leaves both parts null.
            return Logger.values(
                __typename_,
                upiConfiguration,
                featureUnavailable
            )
        }

        /**
         * Writes __typename and then the fields of each non-null fragment into the same object,
         * flattening the parts back into the single JSON object that read expects.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.values) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            // A part is written only when present, so the output contains only the keys of the
            // fragments that were set.
            if (value.onUPIConfiguration() != null) {
                RequestAdapter.write(writer, customScalarAdapters, value.onUPIConfiguration()!!)
            }

            if (value.onFeatureUnavailable() != null) {
                ServerErrorAdapter.write(writer, customScalarAdapters, value.onFeatureUnavailable()!!)
            }
        }
    }

    /**
     * Fields of the UPIConfiguration fragment: one optional handleConfiguration object, which is
     * itself polymorphic.
     */
    object RequestAdapter : Adapter<Logger.Request> {
        private val names = listOf("handleConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Request {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.Request) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Request {
            var handleConfiguration: Logger.NoConnectionError? = null
            while (true) {
                when (reader.selectName(names)) {
                    // Uses obj(true) because NoConnectionErrorAdapter.read rewinds the reader, and
                    // that needs the nested object buffered.
                    0 -> handleConfiguration = NoConnectionErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.Request(handleConfiguration)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.Request) {
            writer.name("handleConfiguration")
            NoConnectionErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration())
        }
    }

    /**
     * Follows the same __typename-then-rewind pattern as ValuesAdapter, one level down, choosing
     * between UPIHandleConfiguration and FeatureConfigurationUnavailable.
     */
    object NoConnectionErrorAdapter : Adapter<Logger.NoConnectionError> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NoConnectionError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.NoConnectionError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NoConnectionError {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws IllegalStateException when __typename is absent, before any rewind takes
            // place.
            val __typename_ = checkNotNull(__typename) { "__typename was not found" }

            // Each matching fragment reads the object again from its start
            reader.rewind()
            // Selects the handle-configuration fragment only when __typename is
            // UPIHandleConfiguration; any other name leaves it null.
            val handleConfiguration = if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename_))
                HandleConfigurationAdapter.read(reader, customScalarAdapters)
            else
                null

            // Rewinds again because the read above, when it ran, consumed the object. When it did
            // not run, the reader is still where the first loop stopped.
            reader.rewind()
            val featureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename_))
                ParseErrorAdapter.read(reader, customScalarAdapters)
            else
                null

            // Example: {"__typename":"FeatureConfigurationUnavailable","reason":"r"} gives
            // NoConnectionError("FeatureConfigurationUnavailable", null, ParseError("r")).
            return Logger.NoConnectionError(
                __typename_,
                handleConfiguration,
                featureConfigurationUnavailable
            )
        }

        /**
         * Writes fields flat into the current object, mirroring read; nothing is written for a
         * null part.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.NoConnectionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            if (value.onUPIHandleConfiguration() != null) {
                HandleConfigurationAdapter.write(writer, customScalarAdapters, value.onUPIHandleConfiguration()!!)
            }

            if (value.onFeatureConfigurationUnavailable() != null) {
                ParseErrorAdapter.write(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable()!!)
            }
        }
    }

    /**
     * Fields of the UPIHandleConfiguration fragment. The two lengths and the pattern may be null,
     * but isHandleRequired must be present.
     */
    object HandleConfigurationAdapter : Adapter<Logger.valueOf> {
        private val names = listOf(
            "handleMinLength",
            "handleMaxLength",
            "handlePattern",
            "isHandleRequired"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.valueOf {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.valueOf) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.valueOf {
            // The lengths pass through exactly as read, with no range check in this adapter.
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Uses BooleanAdapter, not the nullable one, so a JSON null here fails the
                    // read instead of producing null.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException when the isHandleRequired key is missing altogether.
            val isHandleRequired_ = isHandleRequired!!

            return Logger.valueOf(
                handleMinLength,
                handleMaxLength,
                handlePattern,
                isHandleRequired_
            )
        }

        /**
         * Writes all four keys; the nullable ones come out as JSON null when unset.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.valueOf) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength())

            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength())

            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern())

            writer.name("isHandleRequired")
            // handleRequired() is the accessor behind the isHandleRequired key.
            BooleanAdapter.toJson(writer, customScalarAdapters, value.handleRequired())
        }
    }

    /**
     * Single optional reason string of the FeatureConfigurationUnavailable fragment.
     * NoConnectionErrorAdapter.read calls its read directly, without obj().
     */
    object ParseErrorAdapter : Adapter<Logger.ParseError> {
        private val names = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ParseError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.ParseError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ParseError {
            var reason: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.ParseError(reason)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.ParseError) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason())
        }
    }

    /**
     * Reads the ngpPlayer object, in which all three strings are required.
     */
    object JSONExceptionAdapter : Adapter<Logger.JSONException> {
        private val names = listOf("id", "languageSelectedForGame", "languageSelectedForNetflixUI")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.JSONException {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.JSONException) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * StringAdapter rejects a JSON null for each key, and the !! checks below reject a missing
         * key, so a returned value always holds three non-null strings.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.JSONException {
            var id: String? = null
            var languageSelectedForGame: String? = null
            var languageSelectedForNetflixUI: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> languageSelectedForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> languageSelectedForNetflixUI = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws NullPointerException at the first missing key, checked in the order of names.
            return Logger.JSONException(
                id!!,
                languageSelectedForGame!!,
                languageSelectedForNetflixUI!!
            )
        }

        /**
         * Writes the three keys in names order, all as non-null strings.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.JSONException) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id())

            writer.name("languageSelectedForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForGame())

            writer.name("languageSelectedForNetflixUI")
            StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForNetflixUI())
        }
    }

    /**
     * Same shape as ParseErrorAdapter, but for the FeatureUnavailable fragment. ValuesAdapter.read
     * calls its read directly after a rewind.
     */
    object ServerErrorAdapter : Adapter<Logger.ServerError> {
        private val names = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ServerError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.ServerError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ServerError {
            var reason: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.ServerError(reason)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.ServerError) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason())
        }
    }
}
