/*
 * Saves one cloud-save slot on the IO dispatcher and turns every outcome into a
 * CloudSave.SaveSlotResult. saveSlot checks the slot bytes, builds a slot from slotInfo and
 * reqUuid, and picks a branch with ServerError.isOffline(context). Every path returns a result
 * rather than throwing. The overriding buildResult is where each result is logged, reported to
 * cloudSaveCl and built, with conflict info added only when a Request is given.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager as DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first five constructor arguments go straight to NetworkError. reqUuid defaults to
 * ServerError.newRequestUuid() and is used both to build the slot and in the exception result.
 */
internal class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: ResourceLocationType,
    databaseManager: DatabaseManager,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = ServerError.newRequestUuid(),
) : NetworkError(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

    /**
     * The whole body runs inside withContext(Dispatchers.IO), so it does not block the caller's
     * dispatcher.
     */
    suspend fun saveSlot(): CloudSave.SaveSlotResult = withContext(Dispatchers.IO) {
        try {
            // Missing bytes are rejected with ERROR_VALIDATION before any slot is built or passed
            // on.
            if (slotInfo.dataBytes == null) {
                return@withContext buildResult(
                    CloudSaveStatus.ERROR_VALIDATION,
                    requestSlotId(),
                    null,
                    null,
                    "data bytes empty",
                )
            }

            // The slot is handed to keepLocalSlot before the branch below, and the else branch
            // reuses this same instance.
            val slot = localSlotOf(slotInfo, reqUuid)
            keepLocalSlot(slot)

            val context: Context = netflixSdk().gameAppContext().context()
            // When this returns true, the result is OK with no request, and sendLocalSlot(TAG,
            // slot) is never called.
            if (ServerError.isOffline(context)) {
                val result = buildResult(CloudSaveStatus.OK, requestSlotId(), null)
                // The result is built before this call, so the call does not alter what is
                // returned.
                ServerError.logSlots(callerGuid(), databaseManager())
                result
            } else {
                val result = sendLocalSlot(TAG, slot)
                ServerError.logSlots(callerGuid(), databaseManager())
                result as CloudSave.SaveSlotResult
            }
        } catch (e: Exception) {
            // Any Exception from the steps above becomes a result built from reqUuid instead of
            // escaping the coroutine.
            resultOfFailedWrite(TAG, reqUuid, e) as CloudSave.SaveSlotResult
        }
    }

    /**
     * Logs the outcome of this operation and builds its result. Conflict details are
     * added only when a request is given.
     */
    override fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        message: String?,
        result: SlotTuple?,
        errorDescription: String?,
    ): CloudSave.SaveSlotResult {
        // The status is recomputed from the given status, slot ID, callerGuid() and the
        // current profile GUID, so it may differ from status. This same value feeds cloudSaveCl,
        // the log and the result.
        val responseStatus = ServerError.JSONException.responseStatus(
            status,
            slotId,
            callerGuid(),
            userAgent().currentProfileGuid,
        )
        cloudSaveCl.logWriteReceived(
            CloudSaveWriteType.saveSlot,
            requestSlotId(),
            message,
            responseStatus.name,
        )

        // With no request, as on the validation and OK paths of saveSlot, the result is built from
        // only the status and slot ID.
        if (result == null) {
            Log.d(TAG, "sendResponse: status: ${responseStatus.name}")
            return CloudSave.SaveSlotResult(
                status = responseStatus,
                slotId = slotId,
            )
        }

        ServerError.logResult(TAG, responseStatus, result)
        // Conflict info exists only when a request was given, since it is derived from result.
        val cloudSaveConflictInfo = ServerError.conflictInfo(result)
        return CloudSave.SaveSlotResult(
            status = responseStatus,
            conflictInfo = cloudSaveConflictInfo,
            slotId = slotId,
        )
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }
}
