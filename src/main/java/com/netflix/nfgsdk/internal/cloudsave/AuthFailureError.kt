/*
 * Implements the CloudSave API by running each slot operation (listing ids, save, read, delete,
 * conflict resolution) as a coroutine on an IO scope and handing the real work to request objects
 * that share one CloudSaveDbManager and the UserAgent. The UserAgent arrives through a platform
 * initialization listener; until then, every call ends with ERROR_PLATFORM_NOT_INITIALIZED. Each
 * public method follows the same path: log the request, check the platform and profile, run the
 * matching request with the current profile GUID, and turn any exception into a status. The result
 * always goes to the caller's callback on the main thread.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_PLATFORM_NOT_INITIALIZED
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_UNKNOWN
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.android.api.cloudsave.CloudSaveStatus.OK
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkError
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.e.DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.e.GetSlotIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.e.ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.e.ResolveConflictRequest
import com.netflix.nfgsdk.internal.cloudsave.e.SaveSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.e.SyncRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * cloudSaveCl receives every sent, received and error log event here, and it is also passed into
 * the database manager and each request object.
 */
class AuthFailureError(private val cloudSaveCl: JSONException, private val netflixSdk:
ResourceLocationType) : CloudSave {

    /**
     * Created in init but opened only in onInitialized, so requests reach it only after
     * checkProfile sees a non-null userAgent.
     */
    val database: CloudSaveDbManager
    /**
     * Stays null until onInitialized runs, and checkProfile treats null as the platform not being
     * initialized yet.
     */
    var userAgent: UserAgent? = null
    /**
     * SupervisorJob keeps one failed operation's coroutine from cancelling the other operations
     * launched on this scope.
     */
    var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        private set

    init {
        val context = netflixSdk.gameAppContext.applicationContext
        database = CloudSaveDbManager(context, cloudSaveCl)
        netflixSdk.netflixPlatform.addInitializationListener(object :
            InitializationListener {
            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
                // The database is opened before the initial sync is launched, so the sync runs
                // against an open database.
                database.openDatabase()
                Log.d("nf_cloudsave", "onInitialized")
                scope.launch {
                    SyncRequest.sync(null, database)
                }
            }

            override fun onInitializationFailed(status: Status) {
                Log.e("nf_cloudsave", "onInitializationFailed $status")
            }
        })
    }

    override fun getSlotIds(
        callback: CloudSave.GetSlotIdsCallback,
    ) {
        // Stays empty unless the profile check passes. The catch block compares this value with
        // the current GUID, so it must be assigned before the request runs.
        var profileGuid = ""
        scope.launch {
            val result = try {
                // The sent event is logged before the profile check, so calls rejected with a
                // non-OK status are still logged as sent.
                cloudSaveCl.logReadSent(CloudSaveReadType.getIds)
                val status = checkProfile()
                // When the platform is not initialized or no profile is selected, the call returns
                // at once with an empty id list and no request object is built.
                if (status != OK) {
                    slotIdsResult(status, emptyList())
                } else {
                    // checkProfile returns OK only when userAgent and its currentProfileGuid are
                    // both non-null. The GUID is captured here so the catch block can detect a
                    // profile switch.
                    profileGuid = userAgent!!.currentProfileGuid!!
                    GetSlotIdsRequest(profileGuid, userAgent!!, netflixSdk,
                        database, cloudSaveCl).execute()
                }
            } catch (e: Exception) {
                // An exception normally maps to ERROR_UNKNOWN. For example, if the request started
                // under GUID "A" and the current GUID is now "B", the status becomes
                // ERROR_INTERRUPTED_BY_PROFILE_SWITCH instead.
                statusIfProfileUnchanged(profileGuid,
                    ERROR_UNKNOWN).also { status ->
                    logFailure("getSlotIds() threw an exception", status, e)
                    cloudSaveCl.logReadReceived(CloudSaveReadType.getIds, null, null,
                        status.name)
                }.let { slotIdsResult(it, emptyList()) }
            }
            // Runs after both the success path and the exception path, so the callback gets
            // exactly one result either way.
            onMainThread { callback.onResult(result) }
        }
    }

    override fun saveSlot(
        slotId: String,
        slotInfo: SlotInfo,
        callback: CloudSave.SaveSlotCallback,
    ) {
        var profileGuid = ""
        scope.launch {
            val result = try {
                // The payload bytes are passed to the sent log before any profile check.
                cloudSaveCl.logWriteSent(CloudSaveWriteType.saveSlot, slotId, null, slotInfo.dataBytes)
                val status = checkProfile()
                if (status != OK) {
                    saveSlotResult(status)
                } else {
                    profileGuid = userAgent!!.currentProfileGuid!!
                    // The operation's saveSlot() return value becomes the result delivered to the
                    // callback.
                    SaveSlotOperation(profileGuid, slotId, userAgent!!, netflixSdk,
                        database, slotInfo, cloudSaveCl).saveSlot()
                }
            } catch (e: Exception) {
                statusIfProfileUnchanged(profileGuid,
                    ERROR_UNKNOWN).also { status ->
                    cloudSaveCl.logWriteReceived(
                        CloudSaveWriteType.saveSlot,
                        slotId,
                        null,
                        status.name,
                        null)
                    logFailure("saveSlot(\"$slotId\") threw an exception", status, e)
                }.let { saveSlotResult(it) }
            }
            onMainThread { callback.onResult(result) }
        }
    }

    override fun readSlot(
        slotId: String,
        callback: CloudSave.ReadSlotCallback,
    ) {
        var profileGuid = ""
        scope.launch {
            // Here the sent event is logged outside the try, unlike getSlotIds, so an exception
            // from this call is not turned into a status by the catch below.
            cloudSaveCl.logReadSent(CloudSaveReadType.readId, slotId)
            val result = try {
                val status = checkProfile()
                if (status != OK) {
                    readSlotResult(status)
                } else {
                    profileGuid = userAgent!!.currentProfileGuid!!
                    ReadSlotRequest(profileGuid, slotId, userAgent!!, netflixSdk,
                        database, cloudSaveCl).execute()
                }
            } catch (e: Exception) {
                // Uses the same status mapping as getSlotIds: ERROR_UNKNOWN, or
                // ERROR_INTERRUPTED_BY_PROFILE_SWITCH if the profile GUID changed since the
                // request started.
                statusIfProfileUnchanged(profileGuid,
                    ERROR_UNKNOWN).also { status ->
                    logFailure("readSlot(\"$slotId\") threw an exception", status, e)
                    cloudSaveCl.logReadReceived(CloudSaveReadType.readId, slotId, null,
                        status.name)
                }.let { readSlotResult(it) }
            }
            onMainThread { callback.onResult(result) }
        }
    }

    override fun deleteSlot(
        slotId: String,
        callback: CloudSave.DeleteSlotCallback,
    ) {
        var profileGuid = ""
        scope.launch {
            cloudSaveCl.logWriteSent(CloudSaveWriteType.deleteSlot, slotId, null)
            val result = try {
                val status = checkProfile()
                if (status != OK) {
                    deleteSlotResult(status)
                } else {
                    profileGuid = userAgent!!.currentProfileGuid!!
                    DeleteSlotRequest(profileGuid, slotId, userAgent!!, netflixSdk,
                        database, cloudSaveCl).execute()
                }
            } catch (e: Exception) {
                // A failed delete is logged as a received write event that carries the derived
                // status name.
                statusIfProfileUnchanged(profileGuid,
                    ERROR_UNKNOWN).also { status ->
                    logFailure("deleteSlot(\"$slotId\") threw an exception", status, e)
                    cloudSaveCl.logWriteReceived(CloudSaveWriteType.deleteSlot, slotId, null,
                        status.name)
                }.let { deleteSlotResult(it) }
            }
            onMainThread { callback.onResult(result) }
        }
    }

    override fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: CloudSave.ResolveConflictCallback,
    ) {
        var profileGuid = ""
        scope.launch {
            // The chosen resolution is included in both the sent and received log events, so they
            // can be matched to the conflict being resolved.
            cloudSaveCl.logResolveSent(resolution, slotId)
            val result = try {
                val status = checkProfile()
                if (status != OK) {
                    resolveConflictResult(status)
                } else {
                    profileGuid = userAgent!!.currentProfileGuid!!
                    ResolveConflictRequest(profileGuid, slotId, userAgent!!, netflixSdk,
                        database, resolution, cloudSaveCl).execute()
                }
            } catch (e: Exception) {
                statusIfProfileUnchanged(profileGuid,
                    ERROR_UNKNOWN).also { status ->
                    logFailure("resolveConflict(\"$slotId\") threw an exception", status, e)
                    cloudSaveCl.logResolveReceived(resolution, slotId, null, status.name)
                }.let { resolveConflictResult(it) }
            }
            onMainThread { callback.onResult(result) }
        }
    }

    /**
     * The checks run in order. A missing agent yields ERROR_PLATFORM_NOT_INITIALIZED before the
     * profile is even looked at, and only then does a null profile GUID yield
     * ERROR_USER_PROFILE_NOT_SELECTED.
     */
    private fun checkProfile(): CloudSaveStatus {
        val userAgent = userAgent ?: return ERROR_PLATFORM_NOT_INITIALIZED
        return if (userAgent.currentProfileGuid == null) ERROR_USER_PROFILE_NOT_SELECTED else OK
    }

    private fun slotIdsResult(status: CloudSaveStatus, slotIds: List<String>) =
        CloudSave.GetSlotIdsResult(slotIds, status)

    /**
     * Compares the GUID captured at request start with the agent's current one. A mismatch,
     * including an empty captured value against any current GUID, replaces the given status.
     */
    private fun statusIfProfileUnchanged(currentProfile: String, status: CloudSaveStatus) =
        if (currentProfile != userAgent!!.currentProfileGuid) {
            ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        } else {
            status
        }

    /**
     * Every caller derives the status first, so the error log records the
     * interrupted-by-profile-switch status when that case applies.
     */
    private fun logFailure(message: String, status: CloudSaveStatus, e: Throwable) {
        // A cancellation caused by the user signing out is not reported as a failure.
        if (e is CancellationException && e.message == "user signed out") {
            // don't report this failure
        } else {
            Log.e("nf_cloudsave", "$message: $e")
            // The stack trace is printed only while the NetworkError.NetworkError flag is true;
            // the error event is logged regardless.
            if (NetworkError.NetworkError) e.printStackTrace()
            cloudSaveCl.logError(status, e)
        }
    }

    // Runs the result callback on the main thread, even if the calling coroutine was cancelled.
    private suspend fun onMainThread(block: suspend () -> Unit) {
        // On a cancelled job, a plain withContext throws CancellationException before running its
        // block, which would drop the callback. NonCancellable lets the switch to the main
        // dispatcher and the callback still run.
        withContext(NonCancellable) {
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    private fun saveSlotResult(status: CloudSaveStatus) =
        CloudSave.SaveSlotResult(status)

    /**
     * Failure results carry an ExtendedSlotInfo built from two nulls, so callers get a non-null
     * info object together with the error status.
     */
    private fun readSlotResult(status: CloudSaveStatus) =
        CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), status)

    private fun deleteSlotResult(status: CloudSaveStatus) =
        CloudSave.DeleteSlotResult(status)

    private fun resolveConflictResult(status: CloudSaveStatus) =
        CloudSave.ResolveConflictResult(status)

    companion object
}
