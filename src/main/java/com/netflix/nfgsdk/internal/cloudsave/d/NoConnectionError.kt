/*
 * Implements that logging interface as a companion object that turns each callback into an
 * analytics event passed to Logger.INSTANCE.logEvent. Resolve callbacks pick a write type from the
 * resolution and delegate to the write methods, so resolves show up as write-request events. Write
 * and read methods share one shape: on send they record the encoded length and raw byte count with
 * no response code; on receive they record the response length, the decoded size and the code.
 * Loading slots emits one database summary, and errors are wrapped in a CloudSaveException whose
 * stack trace is attached.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeCloudSaveDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError

/**
 * CloudSaveLogger
 *
 * Logs cloud save requests, responses, errors and database summaries.
 */
class NoConnectionError {
    /**
     * The companion object is the implementation itself, so callers reach it through the class
     * name rather than an instance; it keeps no fields between calls.
     */
    companion object CloudSaveLogger : JSONException {
        override fun logResolveSent(
            resolution: CloudSaveResolution,
            slotId: String?,
            snapshotId: String?
        ) {
            // any resolution other than KEEP_REMOTE is logged as a local resolve
            val writeType = when (resolution) {
                CloudSaveResolution.KEEP_REMOTE -> CloudSaveWriteType.resolveSlotRemote
                else -> CloudSaveWriteType.resolveSlotLocal
            }

            // data is left at its default of null, so the raw byte count in the resulting write
            // event is null.
            logWriteSent(writeType, slotId, snapshotId)
        }

        override fun logResolveReceived(
            resolution: CloudSaveResolution,
            slotId: String?,
            snapshotId: String?,
            responseCode: String,
            response: String?
        ) {
            // any resolution other than KEEP_REMOTE is logged as a local resolve
            val writeType = when (resolution) {
                CloudSaveResolution.KEEP_REMOTE -> CloudSaveWriteType.resolveSlotRemote
                else -> CloudSaveWriteType.resolveSlotLocal
            }

            // Uses the same mapping as logResolveSent, so the sent and received events for one
            // resolve carry the same write type.
            logWriteReceived(writeType, slotId, snapshotId, responseCode, response)
        }

        override fun logWriteSent(
            writeType: CloudSaveWriteType,
            slotId: String?,
            snapshotId: String?,
            data: ByteArray?
        ) {
            // The event records two sizes: the length of ServerError.encodeBase64's result and the
            // raw byte count. Null data gives a null byte count.
            val encoded = ServerError.encodeBase64(data)
            // Arguments are positional: snapshot id, encoded length, raw byte count, status, write
            // type, slot id, and a null response code because nothing has been received yet.
            CloudSaveWriteRequest(
                snapshotId,
                encoded?.length?.toDouble(),
                data?.size?.toDouble(),
                CloudSaveRequestStatus.sent,
                writeType,
                slotId,
                null
            ).also {
                Logger.INSTANCE.logEvent(it)
            }
        }

        override fun logWriteReceived(
            writeType: CloudSaveWriteType,
            slotId: String?,
            snapshotId: String?,
            responseCode: String,
            response: String?
        ) {
            // Here the response text is the encoded form: its own length becomes the first size
            // and the byte count from ServerError.decodeBase64 the second, which is null whenever
            // that call returns null.
            val decoded = ServerError.decodeBase64(response)
            CloudSaveWriteRequest(
                snapshotId,
                response?.length?.toDouble(),
                decoded?.size?.toDouble(),
                CloudSaveRequestStatus.received,
                writeType,
                slotId,
                responseCode
            ).also {
                Logger.INSTANCE.logEvent(it)
            }
        }

        override fun logReadSent(
            readType: CloudSaveReadType,
            slotId: String?,
            snapshotId: String?,
            data: ByteArray?
        ) {
            // Mirrors logWriteSent field for field, but builds a CloudSaveReadRequest tagged with
            // the read type.
            val encoded = ServerError.encodeBase64(data)
            CloudSaveReadRequest(
                snapshotId,
                encoded?.length?.toDouble(),
                data?.size?.toDouble(),
                CloudSaveRequestStatus.sent,
                readType,
                slotId,
                null
            ).also {
                Logger.INSTANCE.logEvent(it)
            }
        }

        override fun logReadReceived(
            readType: CloudSaveReadType,
            slotId: String?,
            snapshotId: String?,
            responseCode: String,
            response: String?
        ) {
            // Mirrors logWriteReceived, including the response code in the last position, but for
            // a read request.
            val decoded = ServerError.decodeBase64(response)
            CloudSaveReadRequest(
                snapshotId,
                response?.length?.toDouble(),
                decoded?.size?.toDouble(),
                CloudSaveRequestStatus.received,
                readType,
                slotId,
                responseCode
            ).also {
                Logger.INSTANCE.logEvent(it)
            }
        }

        override fun onSlotsLoaded(slots: List<Slot>) {
            // Emits a single summary event for the whole list; an empty list still logs a summary
            // with an empty record array. Content size is the character length of the stored
            // content, null when a slot has none.
            SummarizeCloudSaveDB(
                slots.map { slot ->
                    CloudSaveDbRecord(
                        slot.slotId,
                        slot.content?.length?.toDouble(),
                        slotStatusOf(slot.state),
                        slot.lastSnapshotId,
                        slot.requestUuid,
                        slot.remoteTimestamp
                    )
                }.toTypedArray()
            ).also {
                Logger.INSTANCE.logEvent(it)
            }
        }

        /**
         * Slot.state is an Int compared against SlotState ordinals, so reordering the SlotState
         * entries would change this mapping; any value outside the three listed states is reported
         * as local.
         */
        private fun slotStatusOf(state: Int): SlotStatus {
            return when (state) {
                SlotState.LOCAL.ordinal -> SlotStatus.local
                SlotState.REMOTE.ordinal -> SlotStatus.remote
                SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                else -> SlotStatus.local
            }
        }

        override fun logError(status: CloudSaveStatus, throwable: Throwable) {
            // The status name and its numeric value fill ErrorDetails; the stack trace string
            // comes from a new CloudSaveException that wraps the throwable as its cause and takes
            // the throwable's message, or the status name when that message is null.
            ErrorOccurred(
                ErrorType.cloudSave,
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.getStackTraceString(
                        CloudSaveException(throwable.message ?: status.name, throwable)
                    ),
                    null
                )
            ).also {
                Logger.INSTANCE.logEvent(it)
            }
        }
    }
}
