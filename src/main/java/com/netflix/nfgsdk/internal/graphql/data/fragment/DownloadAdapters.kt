/*
 * Converts Download records and their optional Base64Data payload between Apollo JSON and Kotlin
 * objects. DownloadAdapter reads fields by name in any order. It passes directDownload to
 * Base64DataAdapter wrapped in obj() and nullable(), so a JSON null becomes a null payload and an
 * object is opened and closed around the inner field. Each toJson writes only names and values,
 * and the caller opens and closes the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.init as Download

/** DownloadAdapters class wraps Apollo Adapter for the Download and Base64Data class*/
class DownloadAdapters {
  object DownloadAdapter : Adapter<Download> {
    /**
     * Order matters here: selectName returns an index into this list, and the when in fromJson
     * maps 0 to id, 1 to createTimestamp and 2 to directDownload.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Download {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Download.Base64Data? = null

      // Loops until selectName returns an index outside 0..2, which hits the else branch and ends
      // reading. A repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> directDownload = Base64DataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or createTimestamp makes !! throw NullPointerException, while a missing
      // directDownload stays null.
      return Download(id!!, createTimestamp!!, directDownload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Download) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      Base64DataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }

  object Base64DataAdapter : Adapter<Download.Base64Data> {
    private val RESPONSE_NAMES: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Download.Base64Data {
      var base64Data: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when no base64Data field was read.
      return Download.Base64Data(base64Data!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Download.Base64Data
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
