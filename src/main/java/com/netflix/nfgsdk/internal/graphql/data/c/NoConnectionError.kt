/*
 * Reads and writes synthetic test allocations as JSON for the ParseError model classes.
 * AuthFailureError handles the outer object and decodes its optional allocateSyntheticTests array
 * element by element through ParseErrorNoConnectionError, which builds one testId and cell pair
 * per object. Both adapters collect fields with selectName in any key order and write them back in
 * a fixed order, leaving the object braces to the obj() wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal class NoConnectionError {
  public object ParseErrorNoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError> {
    /**
     * The when branches below match on these positions, so index 0 is testId and index 1 is cell.
     */
    private val names: List<String> = listOf("testId", "cell")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError {
      var testId: Int? = null
      var cell: Int? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both integers are required: an allocation missing testId or cell makes !! throw
      // NullPointerException, so one bad element aborts reading the whole list.
      return com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError(
        testId!!,
        cell!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError,
    ) {
      writer.name("testId")
      // testId() is written as testId and cell() as cell.
      IntAdapter.toJson(writer, customScalarAdapters, value.testId())
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell())
    }
  }

  public object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException> {
    private val names: List<String> = listOf("allocateSyntheticTests")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException {
      var allocateSyntheticTests: List<com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError>? = null
      while(true) {
        when (reader.selectName(names)) {
          // The array itself may be null or absent, giving null, but its elements are not
          // nullable, so each entry must be a full object; [] yields an empty list.
          0 -> allocateSyntheticTests = ParseErrorNoConnectionError.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException(
        allocateSyntheticTests
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException,
    ) {
      writer.name("allocateSyntheticTests")
      ParseErrorNoConnectionError.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests())
    }
  }
}
