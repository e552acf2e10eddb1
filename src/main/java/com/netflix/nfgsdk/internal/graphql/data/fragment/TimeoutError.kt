/*
 * Converts a JSON object holding __typename and value to and from the eventAdded model through
 * Apollo's adapter interface. It reads the two fields by name in any order and writes them back in
 * fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class TimeoutError {
    object ValueAdapter : Adapter<eventAdded> {
        private val responseNames: List<String> = listOf("__typename", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): eventAdded = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: eventAdded,
        ) = write(writer, customScalarAdapters, value)

        /**
         * __typename is required, and if it is absent, !! throws NullPointerException. value goes
         * through NullableStringAdapter, so a JSON null and a missing key both give null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): eventAdded {
            var typename: String? = null
            var value: String? = null
            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return eventAdded(
                typename!!,
                value
            )
        }

        /**
         * Writes __typename() as __typename and value() as value, without opening or
         * closing the surrounding object.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: eventAdded,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value())
        }
    }


}
