/*
 * Parses and writes a leaderboard response in four nested layers. NgpLeaderboardAdapter reads the
 * top-level ngpLeaderboard field, and TypeNamePossibleAdapter checks its __typename and only then
 * reads the leaderboard fields. NameMoreEntriesAdapter reads name and moreEntries, and
 * TypeNameAdapter reads each moreEntries object as a __typename plus fragment data. Both
 * __typename adapters read one JSON object twice: first to find the type name, then, after
 * reader.rewind(), for the remaining fields. That is why their callers wrap them in obj(true),
 * which buffers the object so it can be rewound. Writing walks the same layers in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender
import com.netflix.nfgsdk.internal.graphql.data.valueOf

internal object send {
  object TypeNameAdapter : Adapter<valueOf.ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.ParseError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.ParseError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Requires __typename. If the key never appeared, checkNotNull throws IllegalStateException
     * with the given message before any rewind is attempted.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.ParseError {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Read the same object again, this time through the fragment adapter.
      reader.rewind()
      // The rewound reader is handed to EventSender.ResourceLocationTypeAdapter.
      // Its return value is kept beside the type name as the second constructor argument.
      val leaderboardEntries =
          EventSender.ResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
      return valueOf.ParseError(
        __typename,
        leaderboardEntries
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.ParseError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so whatever it writes lands in the same object as
      // __typename, after it.
      EventSender.ResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  object NameMoreEntriesAdapter : Adapter<valueOf.NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "moreEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.NoConnectionError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.NoConnectionError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.NoConnectionError {
      var name: String? = null
      var moreEntries: valueOf.ParseError? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the moreEntries object so TypeNameAdapter can rewind it. nullable()
          // lets moreEntries be JSON null; a missing key also leaves it null.
          1 -> moreEntries = TypeNameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required: if the key was missing, name!! throws NullPointerException. A missing
      // moreEntries just stays null.
      return valueOf.NoConnectionError(
        name = name!!,
        moreEntries = moreEntries
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.NoConnectionError,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      TypeNameAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.moreEntries)
    }
  }

  object TypeNamePossibleAdapter : Adapter<valueOf.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.JSONException {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.JSONException,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.JSONException {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The rewind is needed because NameMoreEntriesAdapter.readValue reads name and moreEntries
      // from the start of the object. Its name scan moves past keys outside its list, such as
      // __typename.
      reader.rewind()
      // The leaderboard fields are only present when the object is an NGPLeaderboard.
      var entry: valueOf.NoConnectionError? = null
      // Example: with __typename "NGPLeaderboard" the expression is true and entry is read. With
      // any other type name, entry stays null and the leaderboard fields are never read.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        entry = NameMoreEntriesAdapter.readValue(reader, customScalarAdapters)
      }
      return valueOf.JSONException(
        __typename = __typename,
        onNGPLeaderboard = entry
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.JSONException,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Mirrors the read. A null entry writes only __typename, while a present entry adds name and
      // moreEntries directly into the same object, with no nesting key.
      if (value.onNGPLeaderboard != null) {
        NameMoreEntriesAdapter.writeValue(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object NgpLeaderboardAdapter : Adapter<valueOf.NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.NetworkError {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.NetworkError,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        valueOf.NetworkError {
      var ngpLeaderboard: valueOf.JSONException? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the value so TypeNamePossibleAdapter can rewind it. nullable() lets
          // the whole ngpLeaderboard be null, and a missing key also leaves it null.
          0 -> ngpLeaderboard = TypeNamePossibleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return valueOf.NetworkError(
        ngpLeaderboard
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf.NetworkError,
    ) {
      writer.name("ngpLeaderboard")
      TypeNamePossibleAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard)
    }
  }
}
