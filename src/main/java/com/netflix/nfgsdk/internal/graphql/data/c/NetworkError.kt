package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.e

object NetworkError {
  /**
   * Writes the variables of createAutoLoginToken, in the order the document declares them, into
   * the object the caller has already opened. A null value is written as JSON null.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError) {
    writer.name("tokenScope")
    e.TokenScope_ResponseAdapter.toJson(writer, customScalarAdapters, value.tokenScope)
  }
}
