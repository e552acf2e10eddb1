/*
 * Reads and writes the ngpStat_aggregatedStatValue field, whose value is an optional object typed
 * by __typename and carrying fragment data. ParseError handles the outer field and delegates the
 * inner object to JSONException through a buffered, nullable obj wrapper. JSONException finds
 * __typename, rewinds the buffered object so a fragment reader can consume it from its start, then
 * stores both values. toJson writes __typename and passes the same writer to a fragment writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal class ServerError {
  public object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NetworkError.AuthFailureError> {
    private val names: List<String> = listOf("ngpStat_aggregatedStatValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NetworkError.AuthFailureError {
      var ngpStat_aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.NetworkError.JSONException? = null
      while(true) {
        when (reader.selectName(names)) {
          // nullable() sits outside obj(true), so a JSON null becomes null without reaching the
          // fragment code, and a missing key also leaves null; the buffering is what lets
          // JSONException.fromJson rewind.
          0 -> ngpStat_aggregatedStatValue = JSONException.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! is used here, so {} gives a model whose only field is null.
      return com.netflix.nfgsdk.internal.graphql.data.NetworkError.AuthFailureError(
        ngpStat_aggregatedStatValue
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NetworkError.AuthFailureError,
    ) {
      writer.name("ngpStat_aggregatedStatValue")
      JSONException.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue())
    }
  }

  public object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.NetworkError.JSONException> {
    private val names: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NetworkError.JSONException {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename this throws IllegalStateException carrying the message below, and the
      // fragment is never read.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // After the rewind the reader is back at the object's start, so the fragment call sees
      // __typename and every other key; its result is kept alongside __typename.
      val fragment: com.netflix.nfgsdk.internal.graphql.data.fragment.values = com.netflix.nfgsdk.internal.graphql.data.fragment.Request.StatValueAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.NetworkError.JSONException(
        __typename,
        fragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NetworkError.JSONException,
    ) {
      writer.name("__typename")
      // __typename() supplies the __typename text, and aggregatedStatOutcome() supplies the fragment
      // handed to the writer function below on the same open object.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      com.netflix.nfgsdk.internal.graphql.data.fragment.Request.StatValueAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome())
    }
  }
}
