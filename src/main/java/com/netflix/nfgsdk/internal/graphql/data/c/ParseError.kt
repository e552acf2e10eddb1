/*
 * Decodes and encodes an ngpAchievements list in which every element carries a __typename plus the
 * fields of a fragment. NoConnectionError reads the required array and hands each element to
 * JSONException through a buffered obj(true) wrapper. JSONException first scans the element for
 * __typename, then rewinds so the fragment reader sees the whole element, and pairs the two in the
 * model. Writing emits __typename and then passes the same writer to the fragment function.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal class ParseError {
  public object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException_2> {
    private val names: List<String> = listOf("ngpAchievements")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException_2 {
      var ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError>? = null
      while(true) {
        when (reader.selectName(names)) {
          // obj(true) buffers each element so that the rewind inside JSONException.fromJson can
          // replay it; without buffering the reader could not return to the element's start.
          0 -> ngpAchievements = JSONException.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list is required, so a missing key makes !! throw NullPointerException, and its
      // elements are not nullable either.
      return com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException_2(
        ngpAchievements!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException_2,
    ) {
      writer.name("ngpAchievements")
      JSONException.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievements())
    }
  }

  public object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError> {
    /**
     * Only __typename is picked on this first pass; other keys are skipped here and are read by
     * the fragment after the rewind.
     */
    private val names: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message before any fragment
      // read happens.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val fragment: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError = com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError.AchievementAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError(
        __typename,
        fragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError,
    ) {
      writer.name("__typename")
      // This adapter writes no fragment fields itself; the fragment function gets the same writer
      // and the fragment held in achievement(), with no new object opened around it.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError.AchievementAdapter.toJson(writer, customScalarAdapters, value.achievement())
    }
  }
}
