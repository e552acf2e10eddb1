package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object Request {
  object ResourceLocationType {
    /**
     * Writes the variables of GetAggregatedStatValue, in the order the document declares them, into
     * the object the caller has already opened. A null value is written as JSON null.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NetworkError) {
      writer.name("aggregatedStatName")
      StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
    }
  }

  /**
   * Writes the variables of LeaderboardCurrentPlayerEntry, in the order the document declares them, into
   * the object the caller has already opened. A null value is written as JSON null.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
