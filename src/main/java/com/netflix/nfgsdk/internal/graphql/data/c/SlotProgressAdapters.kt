/*
 * Converts the JSON of a progress-slots response to and from canSendEvent values.
 * ProgressSlotsAdapter reads the ngpProgress_slots array, passing each element to SlotAdapter,
 * which reads slotClientId and a currentSnapshot object through IdAdapter. Every field is
 * required: if one is absent, the !! on construction throws NullPointerException. No adapter here
 * rewinds, so nested objects use the unbuffered obj() and are read in a single pass.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

class SlotProgressAdapters {
    /**
     * Reads a snapshot object whose only field is id; selectName skips any other names and returns
     * -1 when none remain, ending the loop.
     */
    object IdAdapter : Adapter<canSendEvent.ParseError> {
        private val RESPONSE_NAMES = listOf(
            "id"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readId(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: canSendEvent.ParseError
        ) = writeId(writer, customScalarAdapters, value)

        fun readId(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): canSendEvent.ParseError {

            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent id makes the !! throw NullPointerException.
            return canSendEvent.ParseError(
                id!!
            )
        }

        fun writeId(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: canSendEvent.ParseError
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id())
        }
    }

    /**
     * Top-level adapter for the slots response; it delegates each array element to SlotAdapter.
     */
    object ProgressSlotsAdapter : Adapter<canSendEvent.AuthFailureError> {
        private val RESPONSE_NAMES = listOf(
            "ngpProgress_slots"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readProgressSlots(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: canSendEvent.AuthFailureError
        ) = writeProgressSlots(writer, customScalarAdapters, value)

        fun readProgressSlots(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): canSendEvent.AuthFailureError {

            var ngpProgressSlots: List<canSendEvent.NoConnectionError>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and passes each element to SlotAdapter. Example:
                    // [{"slotClientId":"a","currentSnapshot":{"id":"s1"}}] gives one slot with
                    // client id "a" and snapshot id "s1", and an empty array gives an empty list.
                    0 -> ngpProgressSlots = SlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty list is accepted, but an absent ngpProgress_slots field throws at the !!.
            return canSendEvent.AuthFailureError(
                ngpProgressSlots!!
            )
        }

        fun writeProgressSlots(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: canSendEvent.AuthFailureError
        ) {
            writer.name("ngpProgress_slots")
            // Writes the list as a JSON array, each element in the same object shape that readSlot
            // accepts.
            SlotAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots())
        }
    }

    object SlotAdapter : Adapter<canSendEvent.NoConnectionError> {
        private val RESPONSE_NAMES = listOf(
            "slotClientId",
            "currentSnapshot"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ) = readSlot(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: canSendEvent.NoConnectionError
        ) = writeSlot(writer, customScalarAdapters, value)

        /**
         * Fields are matched by name, so slotClientId and currentSnapshot may appear in either
         * order.
         */
        fun readSlot(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): canSendEvent.NoConnectionError {

            var slotClientId: String? = null
            var currentSnapshot: canSendEvent.ParseError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> currentSnapshot = IdAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required: if either is absent, the !! throws NullPointerException.
            return canSendEvent.NoConnectionError(
                slotClientId!!,
                currentSnapshot!!
            )
        }

        fun writeSlot(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: canSendEvent.NoConnectionError
        ) {
            // Always writes slotClientId before currentSnapshot, although readSlot accepts either
            // order.
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId())

            writer.name("currentSnapshot")
            IdAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot())

        }
    }
}
