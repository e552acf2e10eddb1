/*
 * Apollo adapters that turn a GraphQL response holding an ngpProgress_slot field into typed
 * objects and write them back as JSON. JSONException reads that top-level field and passes its
 * object to ParseError. ParseError reads __typename, rewinds, and fills either a slot branch (the
 * NoConnectionError adapter) or a validation-error branch (the AuthFailureError adapter). Inside
 * the slot branch, currentSnapshot goes to NetworkError, which also reads __typename first, then
 * rewinds and hands the whole object to a fragment adapter. Each rewind sends the reader back to
 * the start of the current object, so the next reader sees every field again.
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

object dumpExlusiveSessions {
  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.Request> {
    /**
     * selectName skips keys not in this list and returns -1 once the object has no more names;
     * that ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.Request {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is nullable, so a missing key or a JSON null leaves description null rather
          // than failing.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.Request(
        description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.Request) {
      writer.name("description")
      // Writes only the description key; the enclosing object adapter opens and closes the JSON
      // object around it.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description())
    }
  }

  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NoConnectionError> {
    /**
     * Both keys are required: the constructor call below asserts each one was read.
     */
    private val FIELD_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NoConnectionError {
      var slotClientId: String? = null
      var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ParseError? = null

      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this nested object, so NetworkError can rewind it after reading
          // __typename.
          1 -> currentSnapshot = NetworkError.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either key is absent, the !! throws a NullPointerException instead of building a
      // partial object.
      return com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NoConnectionError(
        slotClientId!!,
        currentSnapshot!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NoConnectionError) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId())
      writer.name("currentSnapshot")
      NetworkError.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot())
    }
  }

  object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ParseError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, because the type is needed
      // before the fragment is read.
      check(__typename != null, { "__typename was not found" })
      // Without this rewind the fragment adapter would start after __typename and miss the fields
      // that came before it.
      reader.rewind()
      val removeExclusiveContext = com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ParseError(
        __typename,
        removeExclusiveContext
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      // The fragment's fields are written into the same JSON object right after __typename, so the
      // output is one flat object and not a nested one.
      com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter.toJson(writer, customScalarAdapters, value.snapshot())
    }
  }

  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.AuthFailureError {
      var ngpProgress_slot: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for ngpProgress_slot become a null property instead of an
          // error.
          0 -> ngpProgress_slot = ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.AuthFailureError(
        ngpProgress_slot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.AuthFailureError) {
      writer.name("ngpProgress_slot")
      ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_slot())
    }
  }

  object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null, { "__typename was not found" })
      // Each inline fragment is read from the start of the same object, chosen by __typename
      reader.rewind()
      var slot: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NoConnectionError? = null
      // Only one branch is filled for a given type. For example, __typename "NGPProgress_Slot"
      // sets slot and leaves validationError null. "NGPProgress_ValidationError" does the
      // reverse, and any other type leaves both null.
      if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename)) {
        slot = NoConnectionError.fromJson(reader, customScalarAdapters)
      }

      // A second rewind is needed because the slot branch may have consumed the object. The
      // validation-error branch has to start again from its first field.
      reader.rewind()
      var validationError: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.Request? = null
      if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
        validationError = AuthFailureError.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException(
        __typename,
        slot,
        validationError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      // Only the branches that are non-null get written. Their fields go into the same object
      // after __typename, which mirrors how fromJson read them from one object.
      if (value.onNGPProgress_Slot() != null) {
        NoConnectionError.toJson(writer, customScalarAdapters, value.onNGPProgress_Slot()!!)
      }
      if (value.onNGPProgress_ValidationError() != null) {
        AuthFailureError.toJson(writer, customScalarAdapters, value.onNGPProgress_ValidationError()!!)
      }
    }
  }
}
