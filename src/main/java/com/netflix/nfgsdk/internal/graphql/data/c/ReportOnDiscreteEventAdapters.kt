/*
 * Converts the profile-switch GraphQL response between JSON and the aliased model types, with one
 * Adapter object per type. Reading starts at ProfileSwitchDataAdapter, which passes the nested
 * object to NgpProfileSwitchAdapter. That adapter reads __typename, rewinds, and parses the same
 * object again as ProfileSwitchSuccess or ProfileSwitchFailure. Those two use the leaf adapters
 * for tokens, profiles, users and localized strings. No adapter opens or closes a JSON object
 * itself: the obj() wrappers at each call site do that, so every fromJson and toJson works on
 * names inside an object that has already been entered.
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
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason as CommandValue
import com.netflix.nfgsdk.internal.graphql.data.b.e.Request as CommandValueAdapter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Data as ProfileSwitchData
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchSuccess as ProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchFailure as ProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile

/**
 * Only a namespace for the stateless adapter singletons below; it holds no fields and is never
 * instantiated by the adapters themselves.
 */
class ReportOnDiscreteEventAdapters {
    object AccessTokenAdapter : Adapter<AccessToken> {
        /**
         * The position of each name in this list is the index that selectName returns and the when
         * branch matches, so reordering the list without the branches would store values in the
         * wrong variable.
         */
        private val RESPONSE_NAMES = listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
            var token: String? = null

            // selectName skips keys not in RESPONSE_NAMES and returns -1 at the end of the object,
            // which falls to else and leaves the loop; a key seen twice overwrites the earlier
            // value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the object had no token key, token is still null and the !! throws
            // NullPointerException instead of building an AccessToken.
            return AccessToken(token!!)
        }

        /**
         * Only the name and value are written, since the obj() wrapper at the call site writes the
         * surrounding braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token())
        }
    }

    object ProfileSwitchDataAdapter : Adapter<ProfileSwitchData> {
        private val RESPONSE_NAMES = listOf("ngpProfileSwitch")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
            var ngpProfileSwitch: NgpProfileSwitch? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object so that NgpProfileSwitchAdapter can
                    // rewind over it, and nullable() turns a JSON null into a Kotlin null without
                    // calling the inner adapter.
                    0 -> ngpProfileSwitch = NgpProfileSwitchAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // ngpProfileSwitch stays null both when the key is absent and when its value is JSON
            // null; unlike the required fields elsewhere, it has no !! check.
            return ProfileSwitchData(ngpProfileSwitch)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchData) {
            writer.name("ngpProfileSwitch")
            NgpProfileSwitchAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpProfileSwitch())
        }
    }

    object LocalizedStringAdapter : Adapter<LocalizedString> {
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts JSON null, so value may be null and is passed
                    // on without a !! check.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LocalizedString(value)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value())
        }
    }

    object NgpAuthenticatedUserAdapter : Adapter<NgpAuthenticatedUser> {
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAuthenticatedUser {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id key makes the !! throw NullPointerException.
            return NgpAuthenticatedUser(id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAuthenticatedUser) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id())
        }
    }

    object NgpProfileAdapter : Adapter<NgpProfile> {
        private val RESPONSE_NAMES = listOf("id", "loggingId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
            var id: String? = null
            var loggingId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required: if either key was never read, the !! on it throws
            // NullPointerException.
            return NgpProfile(id!!, loggingId!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id())
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.loggingId())
        }
    }

    object NgpProfileSwitchAdapter : Adapter<NgpProfileSwitch> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fragment selection below depends on the type name, so an object without __typename
            // fails here with IllegalStateException carrying this message.
            check(__typename != null) { "__typename was not found" }

            // Each matching fragment reads the same object again from its start
            reader.rewind()
            // For example, __typename "NGPProfileSwitchSuccess" fills success and leaves failure
            // null, and a type name matching neither set leaves both null.
            val success = if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                // This is called without obj() because the reader is already inside the object.
                // The fragment adapter picks out its own keys and skips __typename and any others.
                ProfileSwitchSuccessAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // The success read may have consumed the object to its end, so the reader must go back
            // to the start before the failure fragment looks for its keys.
            reader.rewind()
            val failure = if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)) {
                ProfileSwitchFailureAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return NgpProfileSwitch(__typename, success, failure)
        }

        /**
         * Fragment fields are written straight after __typename in the same object, so a value
         * with both fragments set writes both sets of fields, and a value with neither writes only
         * __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitch) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            value.onNGPProfileSwitchSuccess()?.let {
                ProfileSwitchSuccessAdapter.toJson(writer, customScalarAdapters, it)
            }
            value.onNGPProfileSwitchFailure()?.let {
                ProfileSwitchFailureAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    object ProfileSwitchFailureAdapter : Adapter<ProfileSwitchFailure> {
        private val RESPONSE_NAMES = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchFailure {
            var reason: CommandValue? = null
            var localizedString: LocalizedString? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // reason is read by CommandValueAdapter.ParseError.fromJson and is
                    // required; it is checked by the !! below.
                    0 -> reason = CommandValueAdapter.ParseError.fromJson(reader, customScalarAdapters)
                    // Plain obj() without buffering is enough here because nothing rewinds inside
                    // localizedString; JSON null becomes a null LocalizedString.
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ProfileSwitchFailure(reason!!, localizedString)
        }

        /**
         * reason is always written, and localizedString is written as an explicit JSON null when
         * the value holds none.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchFailure) {
            writer.name("reason")
            CommandValueAdapter.ParseError.toJson(writer, customScalarAdapters, value.reason())
            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.localizedString())
        }
    }

    object ProfileSwitchSuccessAdapter : Adapter<ProfileSwitchSuccess> {
        /**
         * The indices 0 to 2 in the when below follow this order.
         */
        private val RESPONSE_NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchSuccess {
            var accessToken: AccessToken? = null
            var ngpProfile: NgpProfile? = null
            var ngpAuthenticatedUser: NgpAuthenticatedUser? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> accessToken = AccessTokenAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = NgpProfileAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                    // Only ngpAuthenticatedUser is nullable; accessToken and ngpProfile are
                    // required objects.
                    2 -> ngpAuthenticatedUser = NgpAuthenticatedUserAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing accessToken or ngpProfile throws NullPointerException here, while a
            // missing ngpAuthenticatedUser just passes null.
            return ProfileSwitchSuccess(accessToken!!, ngpProfile!!, ngpAuthenticatedUser)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchSuccess) {
            writer.name("accessToken")
            AccessTokenAdapter.obj()
                .toJson(writer, customScalarAdapters, value.accessToken())
            writer.name("ngpProfile")
            NgpProfileAdapter.obj()
                .toJson(writer, customScalarAdapters, value.ngpProfile())
            // A null ngpAuthenticatedUser is still written under its name, as JSON null.
            writer.name("ngpAuthenticatedUser")
            NgpAuthenticatedUserAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser())
        }
    }
}
