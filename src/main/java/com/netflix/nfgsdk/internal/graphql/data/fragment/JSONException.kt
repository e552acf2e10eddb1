/*
 * Converts a NoConnectionError between JSON and objects. A NoConnectionError holds an ownerGuid
 * string and a list of profiles. NoConnectionErrorAdapter reads ownerGuid directly and passes each
 * profile to ParseErrorAdapter through obj(true).list(). ParseErrorAdapter reads __typename,
 * rewinds, and lets ExtLogger.LoggerAdapter read the whole profile object. That rewind only works
 * because each profile is buffered by obj(true) first. Both outer fields are required, and a
 * missing one ends reading with an exception.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class JSONException {
    object NoConnectionErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError> {
        private val names = listOf(
            "ownerGuid",
            "profiles"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError {
            var ownerGuid: String? = null
            var profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.ParseError>? = null
            while (true) {
                // Index 0 is ownerGuid and 1 is profiles; any other result from selectName stops
                // the loop.
                when (reader.selectName(names)) {
                    0 -> ownerGuid = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each profile is buffered by obj(true) because ParseErrorAdapter rewinds the
                    // reader; an empty profiles array yields an empty list.
                    1 -> profiles = ParseErrorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either field never appeared, !! throws NullPointerException, so a
            // NoConnectionError is never built with missing data.
            return com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError(ownerGuid = ownerGuid!!, profiles = profiles!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError) {
            writer.name("ownerGuid")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
            writer.name("profiles")
            ParseErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
        }
    }

    object ParseErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.ParseError> {
        private val names = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.ParseError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A profile without __typename throws IllegalStateException with this message before
            // ExtLogger.LoggerAdapter is reached.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // Go back to the start of the object so the fragment adapter can read it in full
            reader.rewind()
            // After the rewind, ExtLogger.LoggerAdapter reads the profile from its first field,
            // __typename included, and its result is kept as logger.
            val logger = ExtLogger.LoggerAdapter.fromJson(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.ParseError(__typename = __typename, logger = logger)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.ParseError) {
            writer.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Called directly, not through obj(), so the logger fields go into the same object as
            // __typename. The surrounding obj(true) supplies the braces.
            ExtLogger.LoggerAdapter.toJson(writer, customScalarAdapters, value.logger)
        }
    }
}
