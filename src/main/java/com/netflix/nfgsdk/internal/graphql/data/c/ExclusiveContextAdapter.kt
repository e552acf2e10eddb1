/*
 * Writes an input object for an outgoing GraphQL request: an SSO token, an avatar dimension, an
 * optional language list and an optional locale. It works in one direction only, since reading
 * throws. toJson emits the four fields in a fixed order and hands the avatar dimension to another
 * adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.b.e.eventAdded as AvatarDimensionInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext

object ExclusiveContextAdapter : Adapter<removeIfExclusiveContext> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): removeIfExclusiveContext {
        // Input types never appear in responses, so any attempt to read one is an error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: removeIfExclusiveContext,
    ) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken())
        writer.name("avatarDimension")
        AvatarDimensionInputAdapter.toJson(writer, customScalarAdapters, value.avatarDimension())
        writer.name("supportedLanguages")
        // list().nullable() writes null when there is no list, and otherwise writes each string in
        // order.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages())
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale())
    }
}
