/*
 * Maps JSON to and from canSendEvent and its nested PublicIdentity and Handle records.
 * CanSendEventAdapter reads id and an optional publicIdentity, handing that object to
 * PublicIdentityAdapter, which reads __typename and an optional handle through HandleAdapter. Each
 * nested object goes through _nullable(_obj(..., false)), so a JSON null becomes a null field and
 * a present object is read straight from the stream without buffering. Each toJson writes every
 * key of its level, nulls included, and leaves the surrounding braces to its caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class addContext {
    object HandleAdapter : Adapter<canSendEvent.Handle> {
        /**
         * fullHandle is the only key read, and its value may be JSON null.
         */
        private val names = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.Handle {
            var fullHandle: String? = null
            // The loop ends once selectName gives anything but 0. An absent fullHandle just stays
            // null, so this adapter never fails on a missing key.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return canSendEvent.Handle(
                    fullHandle = fullHandle
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    object PublicIdentityAdapter : Adapter<canSendEvent.PublicIdentity> {
        private val names = listOf("__typename", "handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.PublicIdentity {
            var typename: String? = null
            var handle: canSendEvent.Handle? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unbuffered reading is enough here because HandleAdapter reads forward only
                    // and never rewinds.
                    1 -> handle = addContext.HandleAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // __typename is required, and the !! throws if it is absent, while a missing handle
            // simply stays null.
            return canSendEvent.PublicIdentity(
                    __typename = typename!!,
                    handle = handle
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.PublicIdentity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("handle")
            // A null handle is written as JSON null, so the handle key is always present in the
            // output.
            addContext.HandleAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    object CanSendEventAdapter : Adapter<canSendEvent> {
        private val names = listOf("id", "publicIdentity")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent {
            var id: String? = null
            var publicIdentity: canSendEvent.PublicIdentity? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> publicIdentity = addContext.PublicIdentityAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"id":"a1","publicIdentity":null} gives canSendEvent(id = "a1",
            // publicIdentity = null). Leaving out id makes the !! throw.
            return canSendEvent(
                    id = id!!,
                    publicIdentity = publicIdentity
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("publicIdentity")
            addContext.PublicIdentityAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
        }
    }
}
