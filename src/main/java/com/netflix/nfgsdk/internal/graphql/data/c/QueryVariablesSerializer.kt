package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.e

object QueryVariablesSerializer {
  /**
   * Writes the variables of NgpSdkConfig, in the order the document declares them, into
   * the object the caller has already opened. A null value is written as JSON null.
   */
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.addContext) {
    writer.name("params")
    e.NGPSdkConfigParams_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
