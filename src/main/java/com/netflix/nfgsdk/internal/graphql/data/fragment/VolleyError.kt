/*
 * Converts JSON to and from send records: StandingAdapter reads position, rank, statValue and a
 * nested player, and PlayerAdapter builds that send.Player by reading __typename, rewinding, and
 * passing the same object to addContext.CanSendEventAdapter. The rewind needs a buffered reader,
 * which StandingAdapter provides by wrapping PlayerAdapter in obj(true). When writing, the
 * player's own fields and the delegated fields go into one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class VolleyError {
    object StandingAdapter : Adapter<send> {
        /**
         * The position of each key in this list is the index that the when in fromJson branches
         * on.
         */
        private val names = listOf("position", "rank", "statValue", "player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send {
            var position: Int? = null
            var rank: Int? = null
            var statValue: Any? = null
            var player: send.Player? = null
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any
            // selectName result other than 0 to 3 ends the loop.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> player = VolleyError.PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All four keys are required, so a missing one leaves its variable null and the !!
            // throws.
            return send(
                    position = position!!,
                    rank = rank!!,
                    statValue = statValue!!,
                    player = player!!
                    )
        }

        /**
         * Only names and values are written here; the object's opening and closing braces are left
         * to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: send) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("statValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
            writer.name("player")
            VolleyError.PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
        }
    }

    object PlayerAdapter : Adapter<send.Player> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send.Player {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing __typename fails with IllegalStateException before the rewind is
            // attempted.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Read the same object again to parse the fragment fields
            reader.rewind()
            val event = addContext.CanSendEventAdapter.fromJson(reader, customScalarAdapters)
            return send.Player(
                    typename = typename,
                    publicUser = event
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: send.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // No nested object is opened, so id and publicIdentity are written beside __typename
            // in the same object.
            addContext.CanSendEventAdapter.toJson(writer, customScalarAdapters, value.publicUser)
        }
    }
}
