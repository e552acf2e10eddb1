package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * @param responseStatus Status of a slot mutate response
 * @param slotId SlotId of the mutated Slot
 * @param currentSnapshotId SnapshotId of a mutated Slot
 * @param base64String the slot data as a base64 string
 * @param errorDescription description of the error
 * @param requestUuid the request uuid
 * @param remoteTimestamp the server timestamp
 */
data class ParseError(
    val responseStatus: CloudSaveStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?
) {
    /**
     * Printed under the name MutateSlotResponse, not the class name, and base64String is printed
     * in full, so the text grows with the slot data.
     */
    override fun toString(): String =
        "MutateSlotResponse(responseStatus=$responseStatus, slotId=$slotId, currentSnapshotId=$currentSnapshotId, " +
            "base64String=$base64String, errorDescription=$errorDescription, requestUuid=$requestUuid, " +
            "remoteTimestamp=$remoteTimestamp)"
}
