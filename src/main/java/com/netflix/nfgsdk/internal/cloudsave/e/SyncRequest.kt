package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager

/**
 * Brings the stored slot rows, of one profile or of every profile when none is named, to the
 * database's listener, which reports them.
 */
object SyncRequest {
    suspend fun sync(profileGuid: String?, databaseManager: CloudSaveDbManager) {
        databaseManager.deliverSlots(profileGuid)
    }
}
