package com.netflix.nfgsdk.internal.cloudsave.e

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.graphql.data.fragment.init
import com.netflix.nfgsdk.internal.graphql.data.start
import java.util.zip.CRC32

/**
 * Base of the requests on one slot of one profile. A write is first kept as the slot's LOCAL row;
 * the server takes it only on top of the snapshot it was based on, else it answers with its own
 * snapshot, kept as the CONFLICT row until the game resolves it. The REMOTE row holds the last
 * snapshot known to be on the server.
 */
abstract class NetworkError(
    private val callerGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: ResourceLocationType,
    private val databaseManager: CloudSaveDbManager,
) {
    fun requestSlotId(): String = slotId

    fun callerGuid(): String = callerGuid

    fun databaseManager(): CloudSaveDbManager = databaseManager

    fun userAgent(): UserAgent = userAgent

    fun netflixSdk(): ResourceLocationType = netflixSdk

    /** The LOCAL row of a write, its data in base64, tagged with the request id. */
    fun localSlotOf(slotInfo: SlotInfo, requestUuid: String): Slot =
        Slot(callerGuid, slotId, ServerError.encodeBase64(slotInfo.dataBytes), SlotState.LOCAL.ordinal, null,
            requestUuid, null)

    /** Keeps the write; it replaces an earlier write of the slot not yet on the server. */
    suspend fun keepLocalSlot(slot: Slot) {
        databaseManager.saveSlot(slot)
    }

    /**
     * Sends a LOCAL row to the server, on top of the snapshot the row names or else the REMOTE
     * row's. On success the reply becomes the REMOTE row and the write and any conflict are
     * dropped; on a conflict the server's snapshot becomes the CONFLICT row; a rejected write is
     * dropped.
     */
    suspend fun sendLocalSlot(tag: String, slot: Slot): Any {
        val baseSnapshotId = slot.lastSnapshotId
            ?: databaseManager.getSlot(callerGuid, slotId, SlotState.REMOTE.ordinal)?.lastSnapshotId
        val data = slot.content.orEmpty()
        val crc = CRC32().apply { update(ServerError.decodeBase64(data)!!) }.value.toString()
        Log.d(tag, "saving slot $slotId on top of $baseSnapshotId")
        val reply = userAgent.graphQLRepository().mutate(start(slotId, baseSnapshotId, data, crc), profileGuid = callerGuid)
            .dataAssertNoErrors.ngpProgressSaveSlot
        val saved = reply?.onNGPProgressSaveSlotSuccess?.slot?.currentSnapshot?.snapshot
        val conflict = reply?.onNGPProgressSlotConflictError
        if (saved != null) {
            databaseManager.upsertSlot(slotOf(saved, SlotState.REMOTE))
            slot.requestUuid?.let { databaseManager.deleteByRequestUuid(callerGuid, slotId, it) }
            databaseManager.deleteByState(callerGuid, slotId, SlotState.CONFLICT.ordinal)
            return buildResult(CloudSaveStatus.OK, slotId, saved.id)
        }
        if (conflict != null) {
            val remote = conflict.currentSnapshot?.snapshot?.let { slotOf(it, SlotState.CONFLICT) }
            remote?.let { databaseManager.upsertSlot(it) }
            return buildResult(CloudSaveStatus.ERROR_SLOT_CONFLICT, slotId, remote?.lastSnapshotId, SlotTuple(slot, remote))
        }
        slot.requestUuid?.let { databaseManager.deleteByRequestUuid(callerGuid, slotId, it) }
        val validation = reply?.onNGPProgressValidationError
        return if (validation != null) {
            buildResult(CloudSaveStatus.ERROR_VALIDATION, slotId, baseSnapshotId, null, validation.description)
        } else {
            buildResult(CloudSaveStatus.ERROR_UNKNOWN, slotId, baseSnapshotId, null, reply?.__typename)
        }
    }

    /**
     * The result of a write that threw. A write the network failed to carry stays local, as one
     * made offline does; any other failure drops it.
     */
    suspend fun resultOfFailedWrite(tag: String, requestUuid: String, e: Exception): Any {
        Log.i(tag, "request $requestUuid on slot $slotId failed", e)
        val kept = databaseManager.getSlotByRequest(callerGuid, slotId, requestUuid)
        if (e is ApolloNetworkException && kept != null) {
            return buildResult(CloudSaveStatus.OK, slotId, null)
        }
        kept?.let { databaseManager.deleteByRequestUuid(callerGuid, slotId, requestUuid) }
        return buildResult(CloudSaveStatus.ERROR_UNKNOWN, slotId, null, null, e.message)
    }

    /** The row a server snapshot of this slot is kept as. */
    protected fun slotOf(snapshot: init, state: SlotState): Slot =
        Slot(callerGuid, slotId, snapshot.directDownload?.base64Data, state.ordinal, snapshot.id, null,
            snapshot.createTimestamp.toString())

    /**
     * Logs the outcome and builds the result of the request. snapshotId is the server snapshot the
     * outcome names; result carries the slot rows it concerns.
     */
    abstract fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        snapshotId: String?,
        result: SlotTuple? = null,
        errorDescription: String? = null,
    ): Any
}
