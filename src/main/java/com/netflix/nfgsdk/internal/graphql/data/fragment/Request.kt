/*
 * Converts JSON objects to and from the values and ResourceLocationType models through Apollo's
 * adapter interface. StatValueAdapter handles a stat value that can be one of several types. It
 * reads __typename, then rewinds the reader and checks each of three type names. When a name
 * matches, it runs that variant's adapter over the same object, and that adapter picks its own
 * fields out of the full set. ResourceLocationType and its nested PageInfo, Edge and Node are
 * holders whose equals and hashCode compare every field, so two instances built from the same data
 * are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class Request {
    object StatValueAdapter : Adapter<values> {
        /**
         * Only __typename is matched on the first pass, and every other key is skipped there and
         * left for a variant adapter after a rewind.
         */
        private val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: values) = write(writer, customScalarAdapters, value)

        /**
         * Calls rewind three times, so the reader passed in must be able to return to the start of
         * the current object.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values {
            var typename: String? = null

            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException before any variant is read.
            check(typename != null) { "__typename was not found" }

            // Each possible type is read again from the start of the object.
            reader.rewind()
            // A single-name possibleTypes evaluates true only when typename equals that name. For
            // typename NGPStat_StatValueSuccess, this branch reads the success fields and the
            // other two results stay null.
            val onNGPStat_StatValueSuccess = if(
                possibleTypes("NGPStat_StatValueSuccess").evaluate(
                      customScalarAdapters.variables(),
                      typename
                  )
            ) StatValueSuccessAdapter.read(reader, customScalarAdapters) else null
            // When the previous branch ran, it read to the object's end, so each later check
            // starts again from the beginning. The rewind runs even when that branch was skipped.
            reader.rewind()
            val onNGPStat_UnknownStatDefinitionError = if(
                possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
                    customScalarAdapters.variables(),
                    typename
                )
            ) UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters) else null
            reader.rewind()
            val onNGPStat_StatValueNotFoundError = if(
                possibleTypes("NGPStat_StatValueNotFoundError").evaluate(
                    customScalarAdapters.variables(),
                    typename
                )
            ) StatValueNotFoundErrorAdapter.read(reader, customScalarAdapters) else null
            // An unrecognised typename yields a value whose three variant fields are all null, and
            // at most one is non-null because the three names differ.
            return values(
                typename,
                onNGPStat_StatValueSuccess,
                onNGPStat_UnknownStatDefinitionError,
                onNGPStat_StatValueNotFoundError
            )
        }

        /**
         * Writes __typename, then the fields of whichever variant is set, flat into the same
         * object without opening or closing it. onNGPStat_StatValueSuccess() goes to the success adapter,
         * onNGPStat_UnknownStatDefinitionError() to the unknown-definition adapter and onNGPStat_StatValueNotFoundError() to the
         * not-found adapter.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())

            if (value.onNGPStat_StatValueSuccess() != null) {
                StatValueSuccessAdapter.write(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess()!!)
            }
            if (value.onNGPStat_UnknownStatDefinitionError() != null) {
                UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError()!!)
            }
            if (value.onNGPStat_StatValueNotFoundError() != null) {
                StatValueNotFoundErrorAdapter.write(writer, customScalarAdapters, value.onNGPStat_StatValueNotFoundError()!!)
            }
        }
    }

    object StatValueSuccessAdapter : Adapter<values.NoConnectionError> {
        /**
         * Both names are required, and the __typename met after the rewind is not listed here, so
         * selectName skips it.
         */
        private val responseNames: List<String> = listOf("statDefinitionName",
                "aggregatedStatValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                values.NoConnectionError = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values.NoConnectionError,
        ) = write(writer, customScalarAdapters, value)

        /**
         * Runs on the rewound object, so it may first meet __typename or other keys, which
         * selectName passes over.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                values.NoConnectionError {
            var statDefinitionName: String? = null
            var aggregatedStatValue: Any? = null
            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter accepts any JSON value, such as a number, string, list or object,
                    // and keeps it as Any.
                    1 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either field is missing, !! throws NullPointerException here.
            return values.NoConnectionError(
                statDefinitionName!!,
                aggregatedStatValue!!
            )
        }

        /**
         * statDefinitionName() is written as statDefinitionName and aggregatedStatValue() as
         * aggregatedStatValue, matching the order of responseNames.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values.NoConnectionError,
        ) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName())
            writer.name("aggregatedStatValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue())
        }
    }

    object UnknownStatDefinitionErrorAdapter : Adapter<values.JSONException> {
        private val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                values.JSONException = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values.JSONException,
        ) = write(writer, customScalarAdapters, value)

        /**
         * Reads __typename back out of the rewound object, the same string StatValueAdapter
         * already checked, and requires it through !!.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                values.JSONException {
            var typename: String? = null
            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return values.JSONException(typename!!)
        }

        /**
         * Emits only the __typename key, taking its value from __typename().
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values.JSONException,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
        }
    }

    object StatValueNotFoundErrorAdapter : Adapter<values.AuthFailureError> {
        private val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                values.AuthFailureError = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values.AuthFailureError,
        ) = write(writer, customScalarAdapters, value)

        /**
         * Has the same shape as the unknown-definition read: only __typename is kept, and its
         * absence throws NullPointerException.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                values.AuthFailureError {
            var typename: String? = null
            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return values.AuthFailureError(typename!!)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values.AuthFailureError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename())
        }
    }

    /**
     * Fragment data for a paged list: pageInfo plus the edges, each of which wraps one Node.
     */
    class ResourceLocationType(
    	val pageInfo: JSONException,
    	val edges: List<NoConnectionError>,
    ) : Fragment.Data {
    	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceLocationType) return false

        	// Lists compare element by element in order through Edge.equals, which in turn
        	// compares nodes.
        	if (pageInfo != other.pageInfo) return false
        	if (edges != other.edges) return false
        
        return true
    }

    /**
     * Combines with a multiplier of 31, so a pageInfo hash of 2 and an edges hash of 5 give 31 * 2
     * + 5 = 67. It uses the same fields as equals, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        result = 31 * result + edges.hashCode()
        return result	    
    }

    override fun toString(): String =
        "LeaderboardEntries(pageInfo=" + pageInfo + ", edges=" + edges + ")"

        /**
         * Pairs a __typename with a pageInfo of type start, and both take part in equals and
         * hashCode.
         */
        class JSONException(
            val __typename: String,
            val pageInfo: start,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is JSONException) return false

            	if (__typename != other.__typename) return false
            	if (pageInfo != other.pageInfo) return false
            
                return true
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = 31 * result + pageInfo.hashCode()
                return result	        
            }

            override fun toString(): String =
                "PageInfo(__typename=" + __typename + ", pageInfo=" + pageInfo + ")"    	
        }

        class NoConnectionError(
        	val node: NetworkError
        ) {
        	override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoConnectionError) return false

            	if (node != other.node) return false
            
            return true
        }

        /**
         * With a single field, the hash is simply the node's hash, so equal nodes give equal edges
         * and equal hashes.
         */
        override fun hashCode(): Int {
            var result = node.hashCode()
            return result
        }

        override fun toString(): String =
            "Edge(node=" + node + ")"
        }

        /**
         * Pairs a __typename with a leaderboardEntry of type send, and equality and hash use both.
         */
        class NetworkError(
        	val __typename: String,
        	val leaderboardEntry: send,
        ) {
        	override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError) return false

            	if (__typename != other.__typename) return false
            	if (leaderboardEntry != other.leaderboardEntry) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + leaderboardEntry.hashCode()
            return result	    
        }

        override fun toString(): String =
            "Node(__typename=" + __typename + ", leaderboardEntry=" + leaderboardEntry + ")"
        	
        }
    }
}
