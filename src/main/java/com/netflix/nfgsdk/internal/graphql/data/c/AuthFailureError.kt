package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.e

object AuthFailureError {
  /**
   * Writes the variables of AllocateSyntheticTests, in the order the document declares them, into
   * the object the caller has already opened. A null value is written as JSON null.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ParseError) {
    writer.name("appData")
    e.SyntheticAllocationPayload_InputAdapter.obj().toJson(writer, customScalarAdapters, value.appData)
  }
}
