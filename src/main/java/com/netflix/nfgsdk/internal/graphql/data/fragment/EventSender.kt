/*
 * Converts a connection-shaped object between JSON and Request.ResourceLocationType. That object
 * is a pageInfo object plus a list of edges, each holding a node. ResourceLocationTypeAdapter
 * hands pageInfo to JsonExceptionAdapter and each edge to NoConnectionErrorAdapter, which hands
 * its node to NetworkErrorAdapter. Those two leaf adapters read __typename, rewind the reader, and
 * pass the whole object to reinitForVppa.PageInfoAdapter or VolleyError.StandingAdapter. That
 * rewind is why their callers wrap them with obj(true). A required field that is absent ends
 * reading with an exception rather than a null result.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class EventSender {
    /**
     * None of these adapters calls beginObject or endObject itself, so whoever invokes this one
     * must open and close the surrounding object.
     */
    object ResourceLocationTypeAdapter : Adapter<Request.ResourceLocationType> {
        private val names = listOf(
            "pageInfo",
            "edges"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): Request.ResourceLocationType {
            var pageInfo: Request.ResourceLocationType.JSONException? = null
            var edges: List<Request.ResourceLocationType.NoConnectionError>? = null
            // Each pass reads one field, matched by its position in names; the loop ends as soon
            // as selectName returns an index outside that list.
            while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the whole pageInfo object so that the rewind inside
                    // JsonExceptionAdapter can re-read it. Edges use plain obj() because
                    // NoConnectionErrorAdapter never rewinds, but its node goes through obj(true)
                    // for the same reason as pageInfo.
                    0 -> pageInfo = JsonExceptionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> edges = NoConnectionErrorAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A payload lacking pageInfo or edges reaches here with a null, and !! throws
            // NullPointerException instead of building a partial object. An empty edges array
            // gives an empty list.
            return Request.ResourceLocationType(pageInfo = pageInfo!!, edges = edges!!)
        }

        /**
         * Uses the same obj wrappers as fromJson, so each nested pageInfo, edge and node is
         * written inside its own braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType) {      writer.name("pageInfo")
            JsonExceptionAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            NoConnectionErrorAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object NoConnectionErrorAdapter : Adapter<Request.ResourceLocationType.NoConnectionError> {
        private val names = listOf(
            "node"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): Request.ResourceLocationType.NoConnectionError {
            var node: Request.ResourceLocationType.NetworkError? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> node = NetworkErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Request.ResourceLocationType.NoConnectionError(node = node!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.NoConnectionError) {
            writer.name("node")
            NetworkErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    object NetworkErrorAdapter : Adapter<Request.ResourceLocationType.NetworkError> {
        private val names = listOf(
            "__typename"
        )

        /**
         * Reads in two passes: first to pick out __typename, then, after the rewind, the full
         * object again through VolleyError.StandingAdapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): Request.ResourceLocationType.NetworkError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A node without __typename throws IllegalStateException here, before the fragment
            // adapter runs.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // Go back to the start of the object so the fragment adapter can read it in full
            reader.rewind()
            val leaderboardEntry = VolleyError.StandingAdapter.fromJson(reader, customScalarAdapters)
            return Request.ResourceLocationType.NetworkError(__typename = __typename, leaderboardEntry = leaderboardEntry)
        }

        /**
         * VolleyError.StandingAdapter is called directly rather than through obj(), so its fields
         * land in the same open object right after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.NetworkError) {
            writer.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            VolleyError.StandingAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }

    object JsonExceptionAdapter : Adapter<Request.ResourceLocationType.JSONException> {
        private val names = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): Request.ResourceLocationType.JSONException {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // Go back to the start of the object so the fragment adapter can read it in full
            reader.rewind()
            // Same two-pass read as NetworkErrorAdapter; the fragment result is stored as pageInfo
            // on the returned object.
            val start = reinitForVppa.PageInfoAdapter.fromJson(reader, customScalarAdapters)
            return Request.ResourceLocationType.JSONException(__typename = __typename, pageInfo = start)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.JSONException) {
            writer.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the fragment fields into the object already opened by the caller's obj(true),
            // following __typename.
            reinitForVppa.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
