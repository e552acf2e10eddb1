package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import com.netflix.android.api.cloudsave.CloudSaveConflictInfo
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import java.util.UUID

/**
 * Helpers shared by the cloud-save requests: request ids, the network check, the status a result
 * reports, conflict info and the base64 form slot data is stored and sent in.
 */
class ServerError {
    companion object JSONException {
        private const val TAG = "nf_cloudsave_request"

        /** A new id that tags one write and its local row. */
        fun newRequestUuid(): String = UUID.randomUUID().toString()

        /** True when no network with internet access is up, so a write stays local. */
        fun isOffline(context: Context): Boolean {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true
        }

        /** Logs the rows of the profile after a write. */
        suspend fun logSlots(callerGuid: String, databaseManager: CloudSaveDbManager) {
            databaseManager.logSlots(callerGuid)
        }

        /**
         * The status a result reports: a request whose profile is no longer the current one was
         * interrupted by the profile switch, whatever it got.
         */
        fun responseStatus(
            status: CloudSaveStatus,
            slotId: String?,
            callerGuid: String,
            currentGuid: String?,
        ): CloudSaveStatus {
            if (callerGuid != currentGuid) {
                Log.d(TAG, "slot $slotId: profile changed from $callerGuid to $currentGuid")
                return CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            }
            return status
        }

        fun logResult(tag: String, status: CloudSaveStatus, result: SlotTuple) {
            Log.d(tag, "status: ${status.name}, local: ${result.local?.lastSnapshotId}, " +
                "remote: ${result.remote?.lastSnapshotId}")
        }

        /** Both sides of a conflict as the game sees them; null when the result holds neither. */
        fun conflictInfo(result: SlotTuple): CloudSaveConflictInfo? {
            if (result.local == null && result.remote == null) return null
            return CloudSaveConflictInfo(extendedSlotInfo(result.local), extendedSlotInfo(result.remote))
        }

        fun extendedSlotInfo(slot: Slot?): ExtendedSlotInfo? =
            slot?.let { ExtendedSlotInfo(SlotInfo(decodeBase64(it.content)), it.remoteTimestamp) }

        fun encodeBase64(data: ByteArray?): String? = data?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

        fun decodeBase64(base64: String?): ByteArray? = base64?.let { Base64.decode(it, Base64.NO_WRAP) }
    }
}
