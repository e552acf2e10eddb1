/*
 * Serializes the dumpEvent input object by writing its avatarDimension and supportedLanguages
 * fields, and refuses any attempt to read one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.b.e.eventAdded as AvatarDimensionAdapter
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent as DumpEventInput

// Input type: it is only ever written, never read
object DumpEventAdapter : Adapter<DumpEventInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DumpEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only names and values, so the caller must already have opened the enclosing JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DumpEventInput) {
        writer.name("avatarDimension")
        AvatarDimensionAdapter.toJson(writer, customScalarAdapters, value.avatarDimension())
        writer.name("supportedLanguages")
        // supportedLanguages is a nullable list of strings: null writes JSON null, otherwise an
        // array of strings.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages())
    }
}
