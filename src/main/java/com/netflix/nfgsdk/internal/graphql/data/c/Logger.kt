/*
 * Converts LeaderboardTopEntries data to and from JSON. Reading starts in NetworkError, which
 * passes ngpLeaderboard to AuthFailureErrorAdapter. That adapter reads __typename, rewinds, and on
 * a match hands the same object to NoConnectionErrorAdapter. Its topEntries go to
 * JSONExceptionAdapter, which rewinds again for the leaderboardEntries fragment adapter. The
 * obj(true) wrappers buffer each nested object so these rewinds can reread it. Writing follows the
 * same chain and order, putting branch and fragment fields into the object that holds __typename.
 * State writes pushDeviceToken on its own, outside this chain.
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
import com.netflix.nfgsdk.internal.graphql.data.`Request$ResourceLocationType` as TopEntries

object Logger {
  object State {
    /**
     * Writes the variables of NgpRevokePushConsent, in the order the document declares them, into
     * the object the caller has already opened. A null value is written as JSON null.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.init) {
      writer.name("pushDeviceToken")
      // StringAdapter takes a non-null String, so pushDeviceToken goes out as a JSON string.
      StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    }
  }

  /**
   * Reads the data of LeaderboardTopEntries: the one ngpLeaderboard field, read through
   * AuthFailureErrorAdapter. A JSON null or an absent key gives a null ngpLeaderboard.
   */
  object NetworkError : Adapter<TopEntries.ParseError> {
    /**
     * selectName skips any key not in this list and returns -1 once the object has no more names,
     * which ends the loop below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries.ParseError {
      var ngpLeaderboard: TopEntries.AuthFailureError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling the inner adapter; obj(true)
          // buffers the object so the inner adapter may rewind it.
          0 -> ngpLeaderboard = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopEntries.ParseError(
        ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntries.ParseError) {
      writer.name("ngpLeaderboard")
      // A null ngpLeaderboard is still written, as the key with a JSON null value.
      AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  /**
   * ngpLeaderboard is an NGPLeaderboard_Outcome: its fields are read only when __typename is
   * NGPLeaderboard, and any other type leaves onNGPLeaderboard null.
   */
  object AuthFailureErrorAdapter : Adapter<TopEntries.AuthFailureError> {
    /**
     * Only __typename is picked in this first pass; the branch fields are skipped here and read
     * after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries.AuthFailureError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, since without it no
      // branch can be chosen.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Puts the reader back at the start of the buffered object, so NoConnectionErrorAdapter sees
      // the name and topEntries keys skipped above.
      reader.rewind()
      var onNGPLeaderboard: TopEntries.NoConnectionError? = null
      // evaluate compares __typename with the one listed type name.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPLeaderboard = NoConnectionErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return TopEntries.AuthFailureError(
        __typename = __typename,
        onNGPLeaderboard = onNGPLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntries.AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The branch fields are written straight into the object that holds __typename, matching how
      // they were read from that same object.
      if (value.onNGPLeaderboard != null) {
        NoConnectionErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object NoConnectionErrorAdapter : Adapter<TopEntries.NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries.NoConnectionError {
      var name: String? = null
      var topEntries: TopEntries.JSONException? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because JSONExceptionAdapter rewinds inside this object.
          1 -> topEntries = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when the name key is absent; topEntries may stay null.
      return TopEntries.NoConnectionError(
        name = name!!,
        topEntries = topEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntries.NoConnectionError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  /**
   * topEntries carries its __typename beside the leaderboardEntries fragment, which reads the same
   * object again from its start.
   */
  object JSONExceptionAdapter : Adapter<TopEntries.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename this throws IllegalStateException before the fragment is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      reader.rewind()
      // No type test guards this call, so the fragment is read for every __typename.
      val leaderboardEntries = com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.ResourceLocationTypeAdapter
          .fromJson(reader, customScalarAdapters)
      return TopEntries.JSONException(
        __typename = __typename,
        leaderboardEntries = leaderboardEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntries.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object, not under a key of their own.
      com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.ResourceLocationTypeAdapter
          .toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
