package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.e

object getLoggingSource {
  /**
   * Writes the variables of SubmitStatsBatch, in the order the document declares them, into
   * the object the caller has already opened. A null value is written as JSON null.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.logEvent) {
    writer.name("statsArray")
    e.NGPStat_SubmitStatValueInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
  }
}
