package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object Logger {
  object State {
    /**
     * Writes the variables of NgpRevokePushConsent, in the order the document declares them, into
     * the object the caller has already opened. A null value is written as JSON null.
     */
    fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.init) {
      writer.name("pushDeviceToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    }
  }
}
