/*
 * Describes one GraphQL mutation that saves a progress slot's base64 data under a client slot id,
 * with an optional current snapshot id and CRC, and models its possible outcomes. Apollo calls id,
 * document and name to send the operation, serializeVariables to write the four constructor
 * values, and the adapter from adapter() to read the reply into Data. The nested classes mirror
 * the reply tree: Data holds the saveSlot result, whose __typename tells whether it is a conflict,
 * a success or a validation error. Hand-written equals and hashCode compare every field, so
 * requests or results with equal values count as equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.reportOnStartSession
import com.netflix.nfgsdk.internal.graphql.data.c.startSession
import com.netflix.nfgsdk.internal.graphql.data.fragment.init

/**
 * Nullability follows the variable types in OPERATION_DOCUMENT: slotName (ID!) and base64Data
 * (String!) are required, while snapShotId (ID) and crc (String) may be null.
 */
class start(
     val slotName: String,
     val snapShotId: String?,
    val base64Data: String,
    val crc: String?
) : Mutation<start.ParseError> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variables are not written here; the work is handed to
        // reportOnStartSession.writeStart, with this instance as the source of the values.
        reportOnStartSession.writeStart(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the startSession.NetworkError adapter so that it reads a JSON object into Data.
     */
    override fun adapter(): Adapter<ParseError> = startSession.NetworkError.obj()

    override fun rootField(): CompiledField {
        // The root field is named data, takes its type from b.Mutation and takes
        // its selection set from d.canSendEvent.root(), so it describes the same tree the
        // document asks for.
        val rootType = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
        val rootKey = CompiledField.Builder(name = "data",rootType).selections(com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.root()).build()
        return rootKey
    }
    companion object {
        val OPERATION_ID: String = "4354f9e4a94258a27c85cce16366b2ba766cee4f25be0a8cc01bda7268359619"

        /**
         * Each outcome is selected through an inline fragment on its type, together with
         * __typename, so the reply names its branch. The conflict and success branches both reuse
         * the snapshot fragment (id, createTimestamp and the base64 download).
         */
        val OPERATION_DOCUMENT: String =
            "mutation NgpProgressSaveSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID, ${'$'}base64Data: String!, ${'$'}crc: String) { ngpProgress_saveSlot(data: { slotClientId: ${'$'}slotName currentSnapshotId: ${'$'}snapShotId crc32: ${'$'}crc data: { base64Data: ${'$'}base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshot } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

        val OPERATION_NAME: String = "NgpProgressSaveSlot"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is start) return false
        if (slotName != other.slotName) return false
        if (snapShotId != other.snapShotId) return false
        if (base64Data != other.base64Data) return false
        if (crc != other.crc) return false
        return true
    }

    /**
     * Fields are mixed in the same order equals checks them, and each step multiplies by 31 with
     * Int wrap-around. A null snapShotId or crc adds 0, so with both null the result is 31 * (961
     * * slotName.hashCode() + base64Data.hashCode()).
     */
    override fun hashCode(): Int {
        var result = slotName.hashCode()
        result = 31 * result + (snapShotId?.hashCode() ?: 0)
        result = 31 * result + base64Data.hashCode()
        result = 31 * result + (crc?.hashCode() ?: 0)
        return result
    }

    /**
     * The label uses the operation name rather than the class name, so output reads
     * NgpProgressSaveSlotMutation(...).
     */
    override fun toString(): String =
        "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

    /**
     * The saveSlot result is nullable, so callers must handle a reply that has no value for it.
     */
    class ParseError(
        val ngpProgressSaveSlot: JSONException?
    ) : Mutation.Data {
        fun ngpProgressSaveSlot(): JSONException? = ngpProgressSaveSlot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParseError) return false
            if (ngpProgressSaveSlot != other.ngpProgressSaveSlot) return false
            return true
        }

        override fun hashCode(): Int {
            return ngpProgressSaveSlot?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(ngpProgress_saveSlot=$ngpProgressSaveSlot)"
    }

    /**
     * Only __typename is required. Each on* field matches one inline fragment in the document, so
     * read __typename or test the on* fields for null to learn which outcome the server sent.
     */
    class JSONException(
        val __typename: String,
        val onNGPProgressSlotConflictError: ServerError?,
        val onNGPProgressSaveSlotSuccess: valueOf?,
        val onNGPProgressValidationError: ResourceLocationType?
    ) {
        fun __typename(): String = __typename
        fun onNGPProgressSlotConflictError(): ServerError? = onNGPProgressSlotConflictError
        fun onNGPProgressSaveSlotSuccess(): valueOf? = onNGPProgressSaveSlotSuccess
        fun onNGPProgressValidationError(): ResourceLocationType? = onNGPProgressValidationError

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JSONException) return false
            if (__typename != other.__typename) return false
            if (onNGPProgressSlotConflictError != other.onNGPProgressSlotConflictError) return false
            if (onNGPProgressSaveSlotSuccess != other.onNGPProgressSaveSlotSuccess) return false
            if (onNGPProgressValidationError != other.onNGPProgressValidationError) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPProgressSlotConflictError?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgressSaveSlotSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPProgressValidationError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgressSlotConflictError, onNGPProgress_SaveSlotSuccess=$onNGPProgressSaveSlotSuccess, onNGPProgress_ValidationError=$onNGPProgressValidationError)"
    }

    /**
     * This holds the snapshot under the conflict branch. CurrentSnapshot1 has the same shape but
     * sits under the success branch's Slot, so the two types are kept apart.
     */
    class AuthFailureError(
        val __typename: String,
        val snapshot: init
    ) {
        fun __typename(): String = __typename
        fun snapshot(): init = snapshot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthFailureError) return false
            if (__typename != other.__typename) return false
            if (snapshot != other.snapshot) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshot.hashCode()
            return result
        }

        override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
    }

    /**
     * currentSnapshot is nullable, so a conflict reply may arrive without the snapshot it
     * conflicted with.
     */
    class ServerError(
        val currentSnapshot: AuthFailureError?
    ) {
        fun currentSnapshot(): AuthFailureError? = currentSnapshot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerError) return false
            if (currentSnapshot != other.currentSnapshot) return false
            return true
        }

        override fun hashCode(): Int {
            return currentSnapshot?.hashCode() ?: 0
        }

        override fun toString(): String =
            "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
    }

    /**
     * This is the success-branch twin of CurrentSnapshot; unlike the conflict branch's field, Slot
     * holds it as non-null.
     */
    class NetworkError(
        val __typename: String,
        val snapshot: init
    ) {
        fun __typename(): String = __typename
        fun snapshot(): init = snapshot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError) return false
            if (__typename != other.__typename) return false
            if (snapshot != other.snapshot) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshot.hashCode()
            return result
        }

        override fun toString(): String =
            "CurrentSnapshot1(__typename=$__typename, snapshot=$snapshot)"
    }

    /**
     * Both fields are non-null, so a successful save always carries the slot's client id and its
     * current snapshot.
     */
    class values(
        val slotClientId: String,
        val currentSnapshot: NetworkError
    ) {
        fun slotClientId(): String = slotClientId
        fun currentSnapshot(): NetworkError = currentSnapshot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is values) return false
            if (slotClientId != other.slotClientId) return false
            if (currentSnapshot != other.currentSnapshot) return false
            return true
        }

        override fun hashCode(): Int {
            var result = slotClientId.hashCode()
            result = 31 * result + currentSnapshot.hashCode()
            return result
        }

        override fun toString(): String =
            "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
    }

    /**
     * slot is non-null, so a success value always has a Slot to read.
     */
    class valueOf(
        val slot: values
    ) {
        fun slot(): values = slot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is valueOf) return false
            if (slot != other.slot) return false
            return true
        }

        override fun hashCode(): Int {
            return slot.hashCode()
        }

        override fun toString(): String = "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
    }

    /**
     * description is nullable, so a validation error may arrive without a message.
     */
    class ResourceLocationType(
        val description: String?
    ) {
        fun description(): String? = description

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceLocationType) return false
            if (description != other.description) return false
            return true
        }

        override fun hashCode(): Int {
            return description?.hashCode() ?: 0
        }

        override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
    }
}
