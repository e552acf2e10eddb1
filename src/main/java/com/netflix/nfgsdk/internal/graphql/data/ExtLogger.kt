/*
 * Defines the NgpProgressDeleteSlot GraphQL mutation for the Apollo runtime, with a required slot
 * name and an optional snapshot id as its variables. The runtime sends either OPERATION_DOCUMENT
 * or OPERATION_ID, writes the variables through serializeVariables, and reads the response through
 * the adapter from adapter() into the nested Data classes. The result field is a union. Its inline
 * fragments become the three nullable on-fields, and __typename tells which result type arrived.
 * equals and hashCode compare both variables, so two requests with the same slot and snapshot are
 * equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Mutation that deletes a progress save slot, optionally guarded by the snapshot id the client last saw.
 */
class ExtLogger(
    val slotName : String,
    val snapShotId : String?
) : Mutation<ExtLogger.AuthFailureError> {
    companion object {
        /**
         * $slotName is declared ID! and $snapShotId plain ID, so only the snapshot id may be null.
         * The snapshot fragment text follows the operation in the same string because the whole
         * string is sent as one document.
         */
        val OPERATION_DOCUMENT: String =
                "mutation NgpProgressDeleteSlot(\$slotName: ID!, " +
                        "\$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName " +
                        "currentSnapshotId: \$snapShotId } ) { __typename ... on " +
                        "NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on " +
                        "NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on " +
                        "NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot " +
                        "{ id createTimestamp directDownload { base64Data } }"

        /**
         * Identifier sent in place of the document when operations are sent by id, so it has to
         * match OPERATION_DOCUMENT exactly.
         */
        val OPERATION_ID: String =
                "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

        val OPERATION_NAME: String = "NgpProgressDeleteSlot"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // Passes this instance to a shared writer, which reads slotName and snapShotId from it.
      com.netflix.nfgsdk.internal.graphql.data.c.reportOnDiscreteEvent.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<AuthFailureError> =
      com.netflix.nfgsdk.internal.graphql.data.c.logEvent.AuthFailureErrorAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Describes the root data field and its selections, which the runtime uses to map response
     * fields.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
    ).selections(com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.root()).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtLogger) return false
        return slotName == other.slotName && snapShotId == other.snapShotId
    }

    /**
     * Mirrors equals. A null snapShotId adds 0, so ("a", null) hashes to "a".hashCode() * 31.
     */
    override fun hashCode(): Int = slotName.hashCode() * 31 + (snapShotId?.hashCode() ?: 0)

    override fun toString(): String =
        "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

    data class AuthFailureError(
        val ngpProgress_deleteSlot: JSONException?
    ) : Mutation.Data

    /**
     * __typename names the concrete result type, and only the on-field for a type selected in the
     * document can hold its fields.
     */
    data class JSONException(
        val __typename: String,
        val onNGPProgress_SlotConflictError: ResourceLocationType?,
        val onNGPProgress_DeleteSlotSuccess: NoConnectionError?,
        val onNGPProgress_ValidationError: valueOf?
    )

    data class ResourceLocationType(
        val currentSnapshot: NetworkError?
    )

    /**
     * snapshot holds the fields of the snapshot fragment: id, createTimestamp and
     * directDownload.base64Data.
     */
    data class NetworkError(
        val __typename: String,
        val snapshot: com.netflix.nfgsdk.internal.graphql.data.fragment.init
    )

    data class NoConnectionError(
        val slotClientId: String,
        val lastSnapshotId: String
    )

    data class valueOf(
        val description: String?
    )
}
