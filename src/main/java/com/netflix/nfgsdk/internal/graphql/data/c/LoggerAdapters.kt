/*
 * Converts GraphQL response JSON to and from the Logger model types, with one Apollo Kotlin
 * adapter object for each type. Each adapter's fromJson and toJson forward to read and write,
 * which handle only the fields inside a JSON object that is already open. Nested objects go
 * through ObjectAdapter, which opens and closes them, while NullableAdapter and ListAdapter add
 * JSON null and array handling. Data flows from AuthFailureErrorAdapter's list into ValuesAdapter,
 * which picks the concrete shape by __typename and hands the same object to ValueOfAdapter,
 * ResourceLocationTypeAdapter or ServerErrorAdapter; those in turn reach RequestAdapter,
 * ParseErrorAdapter, NetworkErrorAdapter and JSONExceptionAdapter. The customScalarAdapters keep no state
 * beyond their fixed lists of field names.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Logger

/**
 * Has no members of its own and only groups the stateless adapter objects, which callers reach as
 * LoggerAdapters.NameAdapter.
 */
class LoggerAdapters {
  object JSONExceptionAdapter : Adapter<Logger.JSONException> {
    /**
     * selectName returns an index into this list, so position 0 here is the branch matched in
     * read.
     */
    private val names = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.JSONException {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.JSONException
    ) {
      write(writer, customScalarAdapters, value)
    }


    /**
     * Loops until selectName returns -1, which happens once the object has no more names; the
     * reader skips keys not in the list. A missing "value" key leaves the field null, and a
     * repeated key keeps the last value read.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.JSONException
        {
      var value: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> value = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Logger.JSONException(value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.JSONException
    ) {
      writer.name("value")
      // The string stored under "value" is taken from the model's value() accessor; a null is
      // written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value())
    }
  }

  /**
   * Same single-key layout as JSONExceptionAdapter, but it builds Logger.NetworkError instead.
   */
  object NetworkErrorAdapter : Adapter<Logger.NetworkError> {
    private val names = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.NetworkError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.NetworkError
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NetworkError {
      var value: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> value = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Logger.NetworkError(value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.NetworkError
    ) {
      writer.name("value")
      // As in JSONExceptionAdapter, the written string comes from value() on the model.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value())
    }
  }

  /**
   * Handles the one optional "fullHandle" string; RequestAdapter uses it for its nested "handle"
   * object.
   */
  object ParseErrorAdapter : Adapter<Logger.ParseError> {
    private val names = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.ParseError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.ParseError
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ParseError {
      var fullHandle: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing or null fullHandle still yields an object, with a null field.
      return Logger.ParseError(fullHandle)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.ParseError
    ) {
      writer.name("fullHandle")
      // The output string is read from the model's fullHandle() accessor.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle())
    }
  }

  /**
   * Reads the optional "ngpPublicUsers" array. Each element is parsed by ValuesAdapter.
   */
  object AuthFailureErrorAdapter : Adapter<Logger.AuthFailureError> {
    private val names = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.AuthFailureError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.AuthFailureError
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Logger.AuthFailureError {
      var ngpPublicUsers: List<Logger.values>? = null
      while(true) {
        when (reader.selectName(names)) {
          // ObjectAdapter is created with buffered set to true, so each element is held in memory.
          // ValuesAdapter.read needs this because it rewinds the reader several times within one
          // element.
          0 -> ngpPublicUsers = NullableAdapter(ListAdapter(ObjectAdapter(
              ValuesAdapter, true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Logger.AuthFailureError(ngpPublicUsers)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.AuthFailureError
    ) {
      writer.name("ngpPublicUsers")
      // Writing uses the same adapter chain as reading: a null from ngpPublicUsers() becomes JSON
      // null, otherwise an array of objects.
      NullableAdapter(ListAdapter(ObjectAdapter(ValuesAdapter,
          true))).toJson(writer, customScalarAdapters, value.ngpPublicUsers())
    }
  }

  /**
   * Reads a polymorphic element: it first finds __typename, then reads the same object again once
   * for each concrete type that matches.
   */
  object ValuesAdapter : Adapter<Logger.values> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.values {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.values
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.values {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          // StringAdapter is non-null, so a JSON null here fails inside the adapter rather than at
          // the check below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the key is absent, before any concrete
      // type is read.
      checkNotNull(__typename) { "__typename was not found" }
      // The first loop used up the object's names. Rewind returns to the start so the next adapter
      // sees every field, including __typename. This works only because the reader is buffered.
      reader.rewind()
      // evaluate is true when __typename is in the named type set. For example, "NGPPublicUser"
      // fills asNGPPublicUser and leaves the two other results null.
      val asNGPPublicUser = if (possibleTypes("NGPPublicUser").evaluate(
            customScalarAdapters.variables(), __typename)) ValueOfAdapter.read(reader, customScalarAdapters)
          else null
      // Rewinds again because the previous read, if it ran, left the reader at the end of the
      // object.
      reader.rewind()
      val asNGPPublicUserNotFoundError = if (possibleTypes("NGPPublicUserNotFoundError").evaluate(
            customScalarAdapters.variables(), __typename)) ResourceLocationTypeAdapter.read(reader, customScalarAdapters)
          else null
      reader.rewind()
      val asNGPPublicUserLookupError = if (possibleTypes("NGPPublicUserLookupError").evaluate(
            customScalarAdapters.variables(), __typename)) ServerErrorAdapter.read(reader, customScalarAdapters)
          else null
      // Only the results whose type test passed are non-null; the rest stay null.
      return Logger.values(__typename, asNGPPublicUser, asNGPPublicUserNotFoundError,
          asNGPPublicUserLookupError)
    }

    /**
     * Writes into the object the caller opened. The type name comes first, then the fields of
     * every non-null part, all flat in that same object rather than nested under new keys.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.values
    ) {
      writer.name("__typename")
      // The type name written is taken from __typename() on the model.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      // check if we are on a concrete type
      if (value.onNGPPublicUser() != null) {
        // Each part writes its own keys with no surrounding object of its own, because the write
        // methods never open one.
        ValueOfAdapter.write(writer, customScalarAdapters,
            value.onNGPPublicUser()!!)
      }
      // check if we are on a concrete type
      if (value.onNGPPublicUserNotFoundError() != null) {
        ResourceLocationTypeAdapter.write(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError()!!)
      }
      // check if we are on a concrete type
      if (value.onNGPPublicUserLookupError() != null) {
        ServerErrorAdapter.write(writer, customScalarAdapters, value.onNGPPublicUserLookupError()!!)
      }
    }
  }

  object ValueOfAdapter : Adapter<Logger.valueOf> {
    private val names = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.valueOf {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.valueOf
    ) {
      write(writer, customScalarAdapters, value)
    }


    /**
     * id is read with the non-null StringAdapter and then forced with !!, so a missing id throws
     * NullPointerException; publicIdentity may be absent or null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.valueOf {
      var id: String? = null
      var publicIdentity: Logger.Request? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // buffered is false here because RequestAdapter reads straight through and never
          // rewinds.
          1 -> publicIdentity = NullableAdapter(ObjectAdapter(RequestAdapter,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Logger.valueOf(id!!, publicIdentity)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.valueOf
    ) {
      // Output order is fixed, id then publicIdentity, whatever the input order was.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id())
      writer.name("publicIdentity")
      NullableAdapter(ObjectAdapter(RequestAdapter,
          false)).toJson(writer, customScalarAdapters, value.publicIdentity())
    }
  }

  /**
   * Reads a required __typename and an optional nested "handle" object, which is decoded by
   * ParseErrorAdapter.
   */
  object RequestAdapter : Adapter<Logger.Request> {
    private val names = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Request {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.Request
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Request {
      var __typename: String? = null
      var handle: Logger.ParseError? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = NullableAdapter(ObjectAdapter(ParseErrorAdapter,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws NullPointerException when the key never appeared; a missing handle
      // just stays null.
      return Logger.Request(__typename!!, handle)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.Request
    ) {
      writer.name("__typename")
      // The strings written come from __typename() for __typename and from handle()
      // for handle.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      writer.name("handle")
      NullableAdapter(ObjectAdapter(ParseErrorAdapter,
          false)).toJson(writer, customScalarAdapters, value.handle())
    }
  }

  /**
   * Reads the shape that ValuesAdapter uses when the type matches NGPPublicUserLookupError.
   */
  object ServerErrorAdapter : Adapter<Logger.ServerError> {
    private val names = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.ServerError {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.ServerError
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.ServerError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: Logger.JSONException? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // localizedDescription is a nested object with a single "value" string, read through
          // JSONExceptionAdapter without buffering.
          2 -> localizedDescription = NullableAdapter(ObjectAdapter(JSONExceptionAdapter,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and userId are both required; either one missing throws NullPointerException
      // here, after the whole object has been read.
      return Logger.ServerError(__typename!!, userId!!, localizedDescription)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.ServerError
    ) {
      // Values come from __typename() for __typename, userId() for userId and
      // localizedDescription() for localizedDescription.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId())
      writer.name("localizedDescription")
      NullableAdapter(ObjectAdapter(JSONExceptionAdapter,
          false)).toJson(writer, customScalarAdapters, value.localizedDescription())
    }
  }

  /**
   * Same three keys and required fields as ServerErrorAdapter. The only difference is that the
   * nested localizedDescription goes through NetworkErrorAdapter; ValuesAdapter uses it for
   * NGPPublicUserNotFoundError.
   */
  object ResourceLocationTypeAdapter : Adapter<Logger.ResourceLocationType> {
    private val names = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.ResourceLocationType {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.ResourceLocationType
    ) {
      write(writer, customScalarAdapters, value)
    }


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Logger.ResourceLocationType {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: Logger.NetworkError? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = NullableAdapter(ObjectAdapter(NetworkErrorAdapter,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or userId throws NullPointerException; a missing localizedDescription
      // stays null.
      return Logger.ResourceLocationType(__typename!!, userId!!, localizedDescription)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logger.ResourceLocationType
    ) {
      // Writes __typename, userId and localizedDescription in that order, taken from
      // __typename(), userId() and localizedDescription() respectively.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId())
      writer.name("localizedDescription")
      NullableAdapter(ObjectAdapter(NetworkErrorAdapter,
          false)).toJson(writer, customScalarAdapters, value.localizedDescription())
    }
  }
}
