/*
 * Converts the CreateSSOToken mutation's data between JSON and CreateSSOTokenMutation.Data. read
 * takes the single createSSOToken string from an object the caller has already opened, and write
 * emits it back as one name/value pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class CreateSSOTokenAdapters {
  object CreateSSOTokenAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation.Data> {
    private val NAMES = listOf("createSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation.Data = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation.Data) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation.Data {
      var createSSOToken: String? = null

      // Loops until selectName returns an index with no branch. If a key repeats, the later value
      // overwrites the earlier one.
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If createSSOToken never appeared, the !! throws NullPointerException. For example,
      // {"createSSOToken":"abc"} yields Data(createSSOToken="abc").
      return com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation.Data(
        createSSOToken = createSSOToken!!
      )
    }

    /**
     * Writes only the name and the value, so the caller must open and close the surrounding
     * object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation.Data) {
      writer.name("createSSOToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
    }
  }
}
