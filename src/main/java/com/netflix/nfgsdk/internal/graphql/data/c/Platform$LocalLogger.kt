package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object `Platform$LocalLogger` {
  /**
   * Writes the variables of upiHandleAvailability, in the order the document declares them, into
   * the object the caller has already opened. A null value is written as JSON null.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
