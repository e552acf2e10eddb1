/*
 * execute reads the REMOTE row's last snapshot id, sends the delete mutation for the slot under
 * the caller's profile, and maps the reply onto a CloudSaveStatus. A reply counts as success,
 * conflict, validation error or anything else. Every path ends in buildResult, which derives the
 * response status, logs the write to client logging and the debug log, and wraps it in a
 * DeleteSlotResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger

/**
 * Deletes a slot on the server, named by the snapshot last seen of it, and then its rows. A
 * newer snapshot on the server is a conflict and is kept as the CONFLICT row.
 */
class DeleteSlotRequest(
    callerGuid: String,
    slotId: String,
    userAgent: UserAgent,
    netflixSdk: ResourceLocationType,
    databaseManager: CloudSaveDbManager,
    private val cloudSaveCl: CloudSaveCl,
) : NetworkError(callerGuid, slotId, userAgent, netflixSdk, databaseManager) {

    suspend fun execute(): CloudSave.DeleteSlotResult {
        val profileGuid = callerGuid()
        val slotId = requestSlotId()
        // Without a REMOTE row the snapshot id is null, and the mutation is sent with none.
        val snapshotId = databaseManager().getSlot(profileGuid, slotId, SlotState.REMOTE.ordinal)?.lastSnapshotId
        val reply = userAgent().graphQLRepository().mutate(ExtLogger(slotId, snapshotId), profileGuid = profileGuid)
            .dataAssertNoErrors.ngpProgress_deleteSlot
        reply?.onNGPProgress_DeleteSlotSuccess?.let {
            // Success removes the slot's rows in every state, including an unsent write and a kept
            // conflict.
            databaseManager().deleteSlot(profileGuid, slotId)
            return buildResult(CloudSaveStatus.OK, slotId, it.lastSnapshotId)
        }
        reply?.onNGPProgress_SlotConflictError?.let { conflict ->
            val remote = conflict.currentSnapshot?.snapshot?.let { slotOf(it, SlotState.CONFLICT) }
            remote?.let { databaseManager().upsertSlot(it) }
            return buildResult(CloudSaveStatus.ERROR_SLOT_CONFLICT, slotId, remote?.lastSnapshotId, SlotTuple(null, remote))
        }
        val description = reply?.onNGPProgress_ValidationError?.description
        // A reply that is none of these, including a null reply, is ERROR_UNKNOWN, described by
        // its GraphQL type name.
        val status = if (reply?.onNGPProgress_ValidationError != null) CloudSaveStatus.ERROR_VALIDATION else CloudSaveStatus.ERROR_UNKNOWN
        return buildResult(status, slotId, snapshotId, null, description ?: reply?.__typename)
    }

    override fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        result: SlotTuple?,
        errorDescription: String?,
    ): CloudSave.DeleteSlotResult {
        // The status returned and logged is the one responseStatus derives from the request's
        // status, the caller's profile and the current profile.
        val responseStatus = ServerError.responseStatus(status, slotId, callerGuid(), userAgent().currentProfileGuid)
        cloudSaveCl.logWriteReceived(CloudSaveWriteType.deleteSlot, slotId, snapshotId, responseStatus.name)
        Log.d(TAG, "deleteSlot $slotId: ${responseStatus.name} $errorDescription")
        return CloudSave.DeleteSlotResult(responseStatus)
    }

    companion object {
        private const val TAG = "nf_cloudsave_DeleteSlotRequest"
    }
}
