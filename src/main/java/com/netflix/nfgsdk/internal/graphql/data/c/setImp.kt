/*
 * Reads and writes a response whose account field is a typed object. AccountAdapter handles the
 * outer object and passes account to TypeNameAdapter. TypeNameAdapter reads __typename, then
 * re-reads the same object for fragment fields after reader.rewind(). AccountAdapter wraps it in
 * obj(true) so the account object is buffered and can be rewound. Writing puts __typename first,
 * then the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException

object setImp {
  object AccountAdapter : Adapter<dumpEvent.ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dumpEvent.ParseError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dumpEvent.ParseError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dumpEvent.ParseError {
      var account: dumpEvent.NetworkError? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account may be absent or JSON null; in either case it stays null and the result is
          // still built.
          0 -> account = TypeNameAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return dumpEvent.ParseError(
        account = account
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dumpEvent.ParseError,
    ) {
      writer.name("account")
      TypeNameAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.account)
    }
  }

  object TypeNameAdapter : Adapter<dumpEvent.NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dumpEvent.NetworkError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dumpEvent.NetworkError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpEvent.NetworkError {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename makes checkNotNull throw IllegalStateException, so the rewind and
      // fragment read run only for objects that carry a type name.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Read the same object again, this time through the fragment adapter.
      reader.rewind()
      // The rewound reader goes to JSONException.NoConnectionErrorAdapter.
      // Its return value becomes the second constructor argument, paired with the type name read
      // above.
      val accountFields = JSONException.NoConnectionErrorAdapter.fromJson(reader,
          customScalarAdapters)
      return dumpEvent.NetworkError(
        __typename,
        accountFields
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dumpEvent.NetworkError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so whatever
      // JSONException.NoConnectionErrorAdapter writes goes into the same object,
      // after __typename.
      JSONException.NoConnectionErrorAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }
}
