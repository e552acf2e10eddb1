/*
 * Serializes a start value into the four name/value pairs of a GraphQL input object. Reading one
 * back always throws IllegalStateException, so the adapter works in one direction only.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.start

object reportOnStartSession : Adapter<start> {
  // Input-only type: it is written to requests but never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: start,
  ) {
    writeStart(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the pairs and never calls beginObject or endObject, so the caller must already
   * have opened the enclosing object. slotName and base64Data go through the non-null
   * StringAdapter. snapShotId and crc go through NullableStringAdapter, which writes JSON null for
   * a null value.
   */
  fun writeStart(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: start,
  ) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)

    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)

    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)

    writer.name("crc")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
  }
}
