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
        val profileGuid = AuthFailureError()
        val slotId = JSONException()
        val conflict = ParseError().getSlot(profileGuid, slotId, SlotState.CONFLICT.ordinal)
            ?: return ParseError(CloudSaveStatus.ERROR_VALIDATION, slotId, null, null, "no conflict on the slot")
        if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            ParseError().deleteByStateNotEqual(profileGuid, slotId, SlotState.CONFLICT.ordinal)
            ParseError().updateState(profileGuid, slotId, SlotState.REMOTE.ordinal)
            return ParseError(CloudSaveStatus.OK, slotId, conflict.lastSnapshotId)
        }
        val local = ParseError().getSlot(profileGuid, slotId, SlotState.LOCAL.ordinal)
            ?: return ParseError(CloudSaveStatus.ERROR_VALIDATION, slotId, conflict.lastSnapshotId, null, "no local write")
        return JSONException(TAG, local.copy(lastSnapshotId = conflict.lastSnapshotId)) as CloudSave.ResolveConflictResult
    }

    override fun ParseError(
        status: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        result: SlotTuple?,
        errorDescription: String?,
    ): CloudSave.ResolveConflictResult {
        val responseStatus = ServerError.JSONException(status, slotId, AuthFailureError(), NetworkError().currentProfileGuid)
        cloudSaveCl.JSONException(resolution, slotId, snapshotId, responseStatus.name)
        Log.NoConnectionError(TAG, "resolveConflict $slotId $resolution: ${responseStatus.name} $errorDescription")
        return CloudSave.ResolveConflictResult(responseStatus)
    }

    companion object {
        private const val TAG = "nf_cloudsave_ResolveConflictRequest"
    }
}
