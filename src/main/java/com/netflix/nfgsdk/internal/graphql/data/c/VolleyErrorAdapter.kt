/*
 * Serializes a VolleyError input object to JSON for an Apollo GraphQL request by writing four
 * named fields in a fixed order. toJson hands off to the static writeValue, and reading the type
 * back from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.VolleyError

object VolleyErrorAdapter : Adapter<VolleyError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError {
        // The type is only ever written as input, so any attempt to parse it from a response fails
        // here instead of returning a value.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  VolleyError) {
        writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value )
    }

    /**
     * Only names and values are written, with no begin or end object, so the caller must already
     * have opened the enclosing JSON object.
     */
    @JvmStatic
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  VolleyError) {
        writer.name("credentials")
        com.netflix.nfgsdk.internal.graphql.data.b.e.JSONException.NetworkError.obj().toJson(writer, customScalarAdapters, value.credentials())
        writer.name("recaptchaResult")
        // Through nullable, a null value writes JSON null, so the key is always present.
        com.netflix.nfgsdk.internal.graphql.data.b.e.AuthFailureError.JSONException.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaResult())
        writer.name("avatarDimension")
        com.netflix.nfgsdk.internal.graphql.data.b.e.eventAdded.toJson(writer, customScalarAdapters, value.avatarDimension())
        writer.name("supportedLanguages")
        // A null list writes null, and otherwise each element is written as a string inside a JSON
        // array.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages())
    }
}
