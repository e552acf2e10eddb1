/*
 * Reads and writes a three-level response. RegisterPushConsentAdapter handles the outer object
 * holding registerPushConsent, InfosAdapter handles that object's infos list, and SuccessAdapter
 * handles the success flag of each list element. Each fromJson and toJson just forwards to
 * readValue or writeValue, and each level hands its single field to the next adapter down. Only
 * the outer field is required; infos, its elements and success may all be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.removeContext

internal object resetState {
  object InfosAdapter : Adapter<removeContext.NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeContext.NetworkError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeContext.NetworkError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Scans the object's names. Any selectName result other than 0 ends the loop, so a response
     * without an infos key still builds a result, with infos left null.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeContext.NetworkError {
      var infos: List<removeContext.AuthFailureError?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain is read from the inside out: SuccessAdapter parses one element object, the
          // first nullable() lets an element be JSON null, list() reads the array, and the outer
          // nullable() lets the whole value be null. For example, [{"success":true}, null] becomes
          // a two-element list whose second entry is null.
          0 -> infos = SuccessAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return removeContext.NetworkError(
        infos
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeContext.NetworkError,
    ) {
      writer.name("infos")
      // Mirrors the read chain, so null elements and a null list are both written as JSON null.
      SuccessAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object SuccessAdapter : Adapter<removeContext.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeContext.AuthFailureError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeContext.AuthFailureError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeContext.AuthFailureError {
      var success: Boolean? = null

      // Uses the same scan as InfosAdapter. When success is absent the flag stays null, which the
      // result keeps apart from false.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return removeContext.AuthFailureError(
        success
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeContext.AuthFailureError,
    ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object RegisterPushConsentAdapter : Adapter<removeContext.NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "registerPushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeContext.NoConnectionError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeContext.NoConnectionError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeContext.NoConnectionError {
      var registerPushConsent: removeContext.NetworkError? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the inner levels, this field is not wrapped in nullable().
          0 -> registerPushConsent = InfosAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes a response without registerPushConsent throw NullPointerException, so this is
      // the one field the response must contain.
      return removeContext.NoConnectionError(
        registerPushConsent = registerPushConsent!!
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeContext.NoConnectionError,
    ) {
      writer.name("registerPushConsent")
      InfosAdapter.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
  }
}
