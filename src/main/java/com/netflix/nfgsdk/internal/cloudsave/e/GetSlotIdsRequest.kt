/*
 * execute merges the slot ids the server lists for the profile with the ids of rows kept here in
 * states other than REMOTE. It then reports the merged list with a status derived by
 * responseStatus.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

/**
 * Lists the profile's slots: those on the server and those with a write or conflict kept here.
 * Without a network the REMOTE rows stand for the server's.
 */
class GetSlotIdsRequest(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: ResourceLocationType,
    private val databaseManager: CloudSaveDbManager,
    private val cloudSaveCl: CloudSaveCl,
) {
    suspend fun execute(): CloudSave.GetSlotIdsResult {
        val remoteIds = try {
            userAgent.graphQLRepository().query(canSendEvent()).dataAssertNoErrors.ngpProgress_slots.map { it.slotClientId }
        } catch (e: ApolloNetworkException) {
            Log.i(TAG, "listing slots from the stored rows", e)
            databaseManager.getSlotIdsByState(callerGuid, SlotState.REMOTE.ordinal)
        }
        // distinct keeps first occurrences in order. Server ids [a, b] and local ids [b, c] give
        // [a, b, c].
        val slotIds = (remoteIds + databaseManager.getSlotIdsExcludingRemote(callerGuid)).distinct()
        val status = ServerError.responseStatus(CloudSaveStatus.OK, null, callerGuid, userAgent.currentProfileGuid)
        cloudSaveCl.logReadReceived(CloudSaveReadType.getIds, null, null, status.name)
        // If responseStatus turns OK into another status, the ids are withheld and an empty list
        // is returned.
        return CloudSave.GetSlotIdsResult(if (status == CloudSaveStatus.OK) slotIds else emptyList(), status)
    }

    companion object {
        private const val TAG = "nf_cloudsave_GetSlotIdsRequest"
    }
}
