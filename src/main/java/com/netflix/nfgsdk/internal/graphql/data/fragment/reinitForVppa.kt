/*
 * Reads and writes the start record, which holds two required paging flags and two optional cursor
 * strings, through the single PageInfoAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class reinitForVppa {
    object PageInfoAdapter : Adapter<start> {
        /**
         * The position of each key in this list is the index that fromJson's when branches on, so
         * reordering the list would swap fields.
         */
        private val names = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
            var hasNextPage: Boolean? = null
            var hasPreviousPage: Boolean? = null
            var startCursor: String? = null
            var endCursor: String? = null
            // selectName returns the index of the next listed key, and any other result ends the
            // loop. A repeated key overwrites the earlier value.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"hasNextPage":true,"hasPreviousPage":false,"startCursor":"c1"} gives
            // start(true, false, "c1", null), since the absent endCursor stays null. Dropping
            // either flag makes its !! throw.
            return start(
                    hasNextPage = hasNextPage!!,
                    hasPreviousPage = hasPreviousPage!!,
                    startCursor = startCursor,
                    endCursor = endCursor
                    )
        }

        /**
         * All four keys are always written, with null cursors as JSON null, inside an object that
         * the caller opens.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: start) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }
}
