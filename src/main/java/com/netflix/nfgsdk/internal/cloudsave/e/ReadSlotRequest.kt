/*
 * Reads one cloud-save slot for the calling profile. A GraphQL query fetches the server's current
 * snapshot, which is written over the stored REMOTE row or, when there is none, removes it. The
 * stored LOCAL and REMOTE rows are then read back and passed to buildResult. A validation error
 * from the server returns early, while a network failure only skips the refresh. buildResult logs
 * the read and swaps in ERROR_INTERRUPTED_BY_PROFILE_SWITCH when the profile changed.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa

/**
 * Reads a slot. The server's snapshot refreshes the REMOTE row; a write not yet on the server is
 * what the game last saved, so the LOCAL row wins over it. Without a network the rows answer.
 */
class ReadSlotRequest(
    callerGuid: String,
    slotId: String,
    userAgent: UserAgent,
    netflixSdk: ResourceLocationType,
    databaseManager: CloudSaveDbManager,
    private val cloudSaveCl: CloudSaveCl,
) : NetworkError(callerGuid, slotId, userAgent, netflixSdk, databaseManager) {

    suspend fun execute(): CloudSave.ReadSlotResult {
        val profileGuid = callerGuid()
        val slotId = requestSlotId()
        try {
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, and only
            // ApolloNetworkException is caught below, so those errors leave execute.
            val reply = userAgent().graphQLRepository().query(reinitForVppa(slotId))
                .dataAssertNoErrors.ngpProgress_slot
            reply?.onNGPProgress_ValidationError?.let {
                return buildResult(CloudSaveStatus.ERROR_VALIDATION, slotId, null, null, it.description)
            }
            val snapshot = reply?.onNGPProgress_Slot?.currentSnapshot?.snapshot
            if (snapshot != null) {
                databaseManager().upsertSlot(slotOf(snapshot, SlotState.REMOTE))
            } else {
                // A slot gone from the server loses its REMOTE row, so the read below cannot
                // return an old snapshot.
                databaseManager().deleteByState(profileGuid, slotId, SlotState.REMOTE.ordinal)
            }
        } catch (e: ApolloNetworkException) {
            Log.i(TAG, "reading slot $slotId from the stored rows", e)
        }
        val local = databaseManager().getSlot(profileGuid, slotId, SlotState.LOCAL.ordinal)
        val remote = databaseManager().getSlot(profileGuid, slotId, SlotState.REMOTE.ordinal)
        // The reported snapshot id is the REMOTE row's, even when buildResult hands back LOCAL
        // content.
        return buildResult(CloudSaveStatus.OK, slotId, remote?.lastSnapshotId, SlotTuple(local, remote))
    }

    override fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        result: SlotTuple?,
        errorDescription: String?,
    ): CloudSave.ReadSlotResult {
        val responseStatus = ServerError.responseStatus(status, slotId, callerGuid(), userAgent().currentProfileGuid)
        // With both rows stored, the LOCAL one is logged and returned. With only REMOTE, REMOTE is
        // used, and with neither, slot is null.
        val slot = result?.local ?: result?.remote
        cloudSaveCl.logReadReceived(CloudSaveReadType.readId, slotId, snapshotId, responseStatus.name, slot?.content)
        Log.d(TAG, "readSlot $slotId: ${responseStatus.name} $errorDescription")
        // Any status but OK, the profile-switch one included, returns an empty ExtendedSlotInfo,
        // so no content reaches the game. A null slot also ends in an empty one.
        val slotInfo = if (responseStatus == CloudSaveStatus.OK) ServerError.extendedSlotInfo(slot) else null
        return CloudSave.ReadSlotResult(slotInfo ?: ExtendedSlotInfo(null, null), responseStatus)
    }

    companion object {
        private const val TAG = "nf_cloudsave_ReadSlotRequest"
    }
}
