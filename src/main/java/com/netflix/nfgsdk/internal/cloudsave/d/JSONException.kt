/*
 * Declares the callbacks a cloud save logger implements: a sent and received pair for resolve,
 * write and read requests, a hook for loaded slots and one for errors. Callers report a request
 * when it goes out, then again with the response code and response text when it returns. Most slot
 * ids, snapshot ids, data and responses default to null, but both write callbacks require
 * snapshotId to be passed, and every received callback requires responseCode.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

interface JSONException {
    fun logResolveSent(
        resolution: CloudSaveResolution,
        slotId: String? = null,
        snapshotId: String? = null
    )

    fun logResolveReceived(
        resolution: CloudSaveResolution,
        slotId: String? = null,
        snapshotId: String? = null,
        responseCode: String,
        response: String? = null
    )

    fun logWriteSent(
        writeType: CloudSaveWriteType,
        slotId: String? = null,
        snapshotId: String?,
        data: ByteArray? = null
    )

    fun logWriteReceived(
        writeType: CloudSaveWriteType,
        slotId: String? = null,
        snapshotId: String?,
        responseCode: String,
        response: String? = null
    )

    fun logReadSent(
        readType: CloudSaveReadType,
        slotId: String? = null,
        snapshotId: String? = null,
        data: ByteArray? = null
    )

    fun logReadReceived(
        readType: CloudSaveReadType,
        slotId: String? = null,
        snapshotId: String? = null,
        responseCode: String,
        response: String? = null
    )

    fun onSlotsLoaded(slots: List<Slot>)

    fun logError(status: CloudSaveStatus, throwable: Throwable)
}
