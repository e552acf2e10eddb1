/*
 * Settles a conflict on one slot using only the stored rows. The CONFLICT row must exist.
 * KEEP_REMOTE then turns it into the slot's REMOTE row, and any other resolution resends the LOCAL
 * row through sendLocalSlot with the CONFLICT row's snapshot id. A missing row ends in
 * ERROR_VALIDATION before any database change. buildResult logs the outcome and returns only a
 * status, replaced by the profile-switch status if the profile changed.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple

/**
 * Settles a slot's conflict. Keeping the remote side makes the CONFLICT row the REMOTE one and
 * drops the local write; keeping the local side sends the write again on top of the server's
 * snapshot.
 */
class ResolveConflictRequest(
    callerGuid: String,
    slotId: String,
    userAgent: UserAgent,
    netflixSdk: ResourceLocationType,
    databaseManager: CloudSaveDbManager,
    private val resolution: CloudSaveResolution,
    private val cloudSaveCl: CloudSaveCl,
) : NetworkError(callerGuid, slotId, userAgent, netflixSdk, databaseManager) {

    suspend fun execute(): CloudSave.ResolveConflictResult {
        val profileGuid = callerGuid()
        val slotId = requestSlotId()
        val conflict = databaseManager().getSlot(profileGuid, slotId, SlotState.CONFLICT.ordinal)
            ?: return buildResult(CloudSaveStatus.ERROR_VALIDATION, slotId, null, null, "no conflict on the slot")
        if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            // Every row except CONFLICT is deleted first, which leaves it as the slot's only row
            // before its state becomes REMOTE, so the local write is dropped.
            databaseManager().deleteByStateNotEqual(profileGuid, slotId, SlotState.CONFLICT.ordinal)
            databaseManager().updateState(profileGuid, slotId, SlotState.REMOTE.ordinal)
            // The reported snapshot id is the one just kept from the server.
            return buildResult(CloudSaveStatus.OK, slotId, conflict.lastSnapshotId)
        }
        val local = databaseManager().getSlot(profileGuid, slotId, SlotState.LOCAL.ordinal)
            ?: return buildResult(CloudSaveStatus.ERROR_VALIDATION, slotId, conflict.lastSnapshotId, null, "no local write")
        // Copying in the conflict's snapshot id makes the resend build on the server's current
        // snapshot rather than the one the local write was based on.
        return sendLocalSlot(TAG, local.copy(lastSnapshotId = conflict.lastSnapshotId)) as CloudSave.ResolveConflictResult
    }

    override fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        result: SlotTuple?,
        errorDescription: String?,
    ): CloudSave.ResolveConflictResult {
        val responseStatus = ServerError.responseStatus(status, slotId, callerGuid(), userAgent().currentProfileGuid)
        cloudSaveCl.logResolveReceived(resolution, slotId, snapshotId, responseStatus.name)
        Log.d(TAG, "resolveConflict $slotId $resolution: ${responseStatus.name} $errorDescription")
        // Only the status reaches the game, and the snapshot id goes to the client log alone.
        return CloudSave.ResolveConflictResult(responseStatus)
    }

    companion object {
        private const val TAG = "nf_cloudsave_ResolveConflictRequest"
    }
}
