/*
 * Collects game stats per user profile, stores each one in a local table and uploads them in
 * batches, reporting the outcome to callers. Submissions are written on a single-thread executor,
 * and then a send is posted to a dedicated handler thread, keyed by profile GUID so that pending
 * sends for one profile collapse into one. The handler reads batches back from the table and
 * submits them. Calls that want an answer register a callback in a shared concurrent map, with a
 * timer that answers ERROR_TIMED_OUT; whichever path first deletes the row or claims the entry
 * answers, on the main thread. Platform initialization supplies the user agent, and a
 * network-availability callback restarts sending for the current profile.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.values
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.nfgsdk.internal.stats.a.NoConnectionError
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class AuthFailureError private constructor(
    private val statsCl: NoConnectionError,
    netflixSdk: ResourceLocationType,
    private val callbackTimeoutMs: Long,
    private val statsProvider: (UserAgent) -> com.netflix.nfgsdk.internal.stats.b.AuthFailureError
) : Stats, com.netflix.nfgsdk.internal.stats.ParseError.ParseError_2 {
    /**
     * The public constructor supplies the defaults: a 30000 ms callback timeout and an
     * aggregated-stat fetcher built from the given user agent.
     */
    constructor(
        statsCl: NoConnectionError,
        netflixSdk: ResourceLocationType
    ) : this(statsCl, netflixSdk, 30000L, { userAgent -> com.netflix.nfgsdk.internal.stats.b.AuthFailureError(userAgent) })

    /**
     * Maps a stat's uniqueKey to the caller waiting in submitStatNow. It is touched from the
     * calling thread, the handler thread, the Timer thread and cleanup, and removing an entry is
     * what lets only one path answer.
     */
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    private val callbackTimer = Timer("callbackTimer")

    /**
     * The callback is held weakly, so a caller that has been collected is simply not answered;
     * timerTask is kept so the timeout can be cancelled once the stat finishes.
     */
    private data class QueuedCallback(
        val callback: WeakReference<Stats.SubmitStatCallback>,
        val stat: Stat,
        val timerTask: TimerTask,
    )

    companion object {
        private const val LOG_TAG = "nf_stats"
    }

    /**
     * Table inserts, old-account cleanup and deferred deletes all run here in submission order, so
     * a stat's insert completes before the send it posts can read the table.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val statsDb: com.netflix.nfgsdk.internal.stats.db.ParseError = com.netflix.nfgsdk.internal.stats.db.ParseError(netflixSdk.gameAppContext().context(), statsCl)

    /**
     * Null until platform initialization succeeds; while it is null, statusFor answers
     * ERROR_PLATFORM_NOT_INITIALIZED and no send loop runs.
     */
    var userAgent: UserAgent? = null

    private lateinit var userStatusListener: UserStatusListener

    /**
     * The handler sits on the looper of its own started thread, so sends and aggregated fetches
     * run one at a time and batches are never uploaded concurrently.
     */
    private val handler: Handler = com.netflix.nfgsdk.internal.stats.ParseError(HandlerThread("nf_StatsNetworkHandler").apply { start() }.looper, this)

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Stats left in the table after an ERROR_NETWORK failure are resent from here when a
            // matching network appears; before a profile is selected this does nothing.
            override fun onAvailable(network: Network) {
                Log.d(LOG_TAG, "NetworkCallback onAvailable")
                userAgent?.currentProfileGuid?.let { currentProfileGuid ->
                    scheduleSendStats(currentProfileGuid)
                }
            }
        }

    init {
        // The UserAgent overload is the success path; it must set userAgent before
        // registerUserStatusListener, which dereferences it with !!.
        netflixSdk.netflixPlatform().addInitializationListener(object : values {
            override fun JSONException(userAgent: UserAgent) {
                this@AuthFailureError.userAgent = userAgent
                Log.d(LOG_TAG, "onInitialized")
                registerUserStatusListener()
            }

            override fun JSONException(status: Status) {
                Log.e(LOG_TAG, "onInitializationFailed $status")
            }
        })

        val connectivityManager = netflixSdk.gameAppContext().context()
            .getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // Matches networks that have internet capability and use Wi-Fi or cellular transport.
        val requestBuilder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback)
    }

    override fun submitStat(statItem: StatItem) {
        Log.d(LOG_TAG, "submitStat(\"${statItem.name}\", ${statItem.value})")
        val currentProfileGuid = userAgent?.currentProfileGuid
        // Without a profile the stat is tagged with the literal "null" GUID so it can still be
        // logged and reported.
        val stat = NetworkError.newStat(statItem, currentProfileGuid ?: "null")
        statsCl.logStatSubmitted(stat, false)

        // Nothing is stored here. Because the GUID is null, statusFor(null) can only give
        // ERROR_PLATFORM_NOT_INITIALIZED or ERROR_USER_PROFILE_NOT_SELECTED, never OK.
        if (currentProfileGuid == null) {
            return logAndInvokeCallbacks(statusFor(null), stat, false, null)
        }
        executor.submit { queueStat(stat, currentProfileGuid) }
    }

    private fun queueStat(stat: Stat, currentProfileGuid: String) {
        writeStatToDb(stat)
        // Dropping any pending send for this profile before posting leaves at most one queued, and
        // uptime 0 lies in the past, so it runs as soon as the handler is free. If the handler is
        // busy, ten quick submits leave one pending send that drains all ten rows.
        handler.removeCallbacksAndMessages(currentProfileGuid)
        val runnable = Runnable { sendStats(currentProfileGuid) }
        handler.postAtTime(runnable, currentProfileGuid, 0)
    }

    private fun writeStatToDb(stat: Stat) {
        statsDb.insertStat(stat)
        Log.d(LOG_TAG, "writeStatToDb $stat")
    }

    /**
     * Follows the same path as submitStat, plus a queued callback answered by whichever of the
     * send, the timeout or cleanupPendingCallbacks reaches the entry first.
     */
    override fun submitStatNow(statItem: StatItem, callback: Stats.SubmitStatCallback) {
        Log.d(LOG_TAG, "submitStatNow(\"${statItem.name}\", ${statItem.value})")

        val currentProfileGuid = userAgent?.currentProfileGuid
        val stat = NetworkError.newStat(statItem, currentProfileGuid ?: "null")
        statsCl.logStatSubmitted(stat, true)

        if (currentProfileGuid == null) {
            return logAndInvokeCallbacks(statusFor(null), stat, true, callback)
        }

        // One Timer thread serves every call; after callbackTimeoutMs (30000 by default) the stat
        // is finished as ERROR_TIMED_OUT and its row deleted.
        val timerTask = CallbackTimeoutTask(stat.uniqueKey)
        callbackTimer.schedule(timerTask, callbackTimeoutMs)

        // The entry is stored before the insert is submitted, so the send that reads this row
        // always finds the callback to answer.
        val queuedCallback = QueuedCallback(WeakReference(callback), stat, timerTask)
        queuedCallbacks[stat.uniqueKey] = queuedCallback

        Log.d(LOG_TAG, "Adding queued callback for requestUuid " +
            stat.uniqueKey
        )

        executor.submit { queueStatNow(stat, currentProfileGuid) }
    }

    /**
     * Same steps as queueStat; the caller registered the callback before this runs.
     */
    private fun queueStatNow(stat: Stat, currentProfileGuid: String) {
        writeStatToDb(stat)
        handler.removeCallbacksAndMessages(currentProfileGuid)
        val runnable = Runnable { sendStats(currentProfileGuid) }
        handler.postAtTime(runnable, currentProfileGuid, 0)
    }

    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        statsCl.logAggregatedStatRequested(statName)
        if (userAgent?.currentProfileGuid == null) {
            val status = statusFor(null)
            val result = NetworkError.aggregatedStatResult(status)
            MainScope().launch { callback.onResult(result) }
            statsCl.logAggregatedStatResult(statName, status.name)
            return
        }
        val callbackReference = WeakReference(callback)
        // Each request gets its own Timer running AggregatedStatTimeoutTask after
        // callbackTimeoutMs; the fetch cancels it when it finishes.
        val timer = Timer()
        timer.schedule(AggregatedStatTimeoutTask(callbackReference, this, statName), callbackTimeoutMs)

        try {
            // The flush is posted at uptime 0 and the fetch at the current time on the same
            // handler, so stats already stored are uploaded before the aggregate is read. If the
            // profile was cleared since the check, !! throws; that is only logged, and the fetch
            // is still posted.
            val profileGuid = userAgent?.currentProfileGuid!!
            handler.removeCallbacksAndMessages(profileGuid)
            val runnable = Runnable { sendStats(profileGuid) }
            handler.postAtTime(runnable, profileGuid, 0)
        } catch (e: Exception) {
            Log.i(LOG_TAG, "Failed to flush stats queue before fetching aggregated stat $statName", e)
        }

        handler.post { getAggregatedStat(statName, callbackReference, timer) }
    }

    /**
     * Runs on the handler thread. Any exception becomes an ERROR_UNKNOWN result, so the caller is
     * answered whenever its callback is still reachable.
     */
    private fun getAggregatedStat(statName: String, callbackReference: WeakReference<Stats.AggregatedStatCallback>, timer: Timer) {
        Log.d(LOG_TAG, "getAggregatedStat start")
        val result: Stats.AggregatedStatResult = try {
            statsProvider(userAgent!!).getAggregatedStat(statName)
        } catch (e: Exception) {
            Log.i(LOG_TAG, "Failed to fetch aggregated Stat $statName", e)
            val status = StatsStatus.ERROR_UNKNOWN
            handleException(status, e)
            NetworkError.aggregatedStatResult(status)
        }
        callbackReference.get()?.let { callback ->
            MainScope().launch {
                callback.onResult(result)
            }
        }
        // After clear, anything still holding this reference, including the timeout task it was
        // passed to, gets null from it.
        callbackReference.clear()
        timer.cancel()
        statsCl.logAggregatedStatResult(statName, result.status.name)
        Log.d(LOG_TAG, "getAggregatedStat end")
    }

    /**
     * Uploads this profile's stored stats batch by batch until none are left for it or the current
     * profile changes; rows left behind wait for a later send.
     */
    private fun sendStats(callerGuid: String) {
        Log.d(LOG_TAG, "sendStats start callerGuid=$callerGuid, currentProfileGuid=${userAgent?.currentProfileGuid}")
        var batch: List<Stat> = statsDb.getBatchForProfile(callerGuid)

        while (userAgent?.currentProfileGuid == callerGuid && batch.isNotEmpty()) {
            try {
                Log.d(LOG_TAG, "sendStats loop batch size: ${batch.size}")
                // Each result is paired with the stat at the same index in batch, then passed
                // through calculateFinalStatus before that stat is finished.
                com.netflix.nfgsdk.internal.stats.b.JSONException.newBatch(userAgent!!, batch, callerGuid)
                    .submit()
                    .mapIndexed { index, submitStatResult ->
                        calculateFinalStatus(batch[index], submitStatResult)
                    }.forEachIndexed { index, queuedResult ->
                        finishSubmitStat(queuedResult.status, batch[index], queuedResult.aggregatedStat)
                    }
            } catch (e: Exception) {
                Log.d(LOG_TAG, "StatsException $e")

                // Only StatsException carries its own status; any other exception counts as
                // ERROR_INTERNAL.
                val status = if (e is StatsException) e.statsStatus() else StatsStatus.ERROR_INTERNAL

                // For each stat, a waiting caller is answered with the error at once. A retryable
                // ERROR_UNAVAILABLE stat is saved back and kept, and an ERROR_NETWORK stat stays
                // in the table for the network callback. Every other stat is finished with the
                // error.
                batch.forEach {
                    if (queuedCallbacks[it.uniqueKey] != null) {
                        finishSubmitStat(status, it)
                        return@forEach
                    }

                    if (status == StatsStatus.ERROR_UNAVAILABLE && NetworkError.shouldRetry(it)) {
                        statsDb.saveStat(it)
                        return@forEach
                    }

                    if (status == StatsStatus.ERROR_NETWORK) {
                        return@forEach
                    }

                    finishSubmitStat(status, it)
                }

                // Network errors skip exception reporting. The break ends this send after one
                // failed batch; rows kept above wait for the next send.
                if (status != StatsStatus.ERROR_NETWORK) {
                    handleException(status, e)
                }
                break
            }
            // Re-reading picks up rows inserted while the previous batch was in flight.
            batch = statsDb.getBatchForProfile(callerGuid)
        }

        Log.d(LOG_TAG, "sendStats end")
    }

    /**
     * Keeps the server's result unless the profile changed after the stat was made. For example, a
     * stat for profile A that finishes while B is current becomes
     * ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
     */
    private fun calculateFinalStatus(
        stat: Stat,
        submitStatResult: Stats.SubmitStatResult
    ): Stats.SubmitStatResult {
        val status = statusFor(stat.profileGuid)
        return if (status == StatsStatus.OK) submitStatResult else submitStatResult.copy(status = status)
    }

    /**
     * Runs on the executor with the stats whose callbacks cleanupPendingCallbacks has already
     * answered.
     */
    private fun deleteStats(statsToDelete: MutableList<Stat>) {
        statsToDelete.forEach { stat ->
            Log.d(LOG_TAG, "cleanupPendingCallbacks: $stat deleted")
            statsDb.deleteStat(stat)
        }
    }

    private fun finishSubmitStat(
        status: StatsStatus,
        stat: Stat,
        aggregatedStat: AggregatedStat? = null
    ) {
        // A zero delete count means another path already removed this row, so returning here keeps
        // the stat from being answered or logged twice.
        if (statsDb.deleteStat(stat) == 0) {
            Log.d(LOG_TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }

        Log.d(LOG_TAG, "finishSubmitStat: $stat deleted")

        // Removing the entry claims the callback, and its timer is cancelled so it cannot later
        // answer ERROR_TIMED_OUT.
        val queuedSubmitStatCallback = queuedCallbacks.remove(stat.uniqueKey)
        queuedSubmitStatCallback?.timerTask?.cancel()
        logAndInvokeCallbacks(
            status,
            stat,
            queuedSubmitStatCallback != null,
            queuedSubmitStatCallback?.callback?.get(),
            aggregatedStat
        )
    }

    private fun cleanupOldAccountStats(
        containedProfileGuids: Set<String>
    ) {
        // Runs on the executor. Rows whose profile is not among the account's current profiles are
        // removed in one call, then each is logged as finished with
        // ERROR_USER_PROFILE_NOT_SELECTED; no callbacks run.
        val allProfilesGuids = statsDb.getProfileGuids()
        val allStatsDeleted = mutableListOf<Stat>()

        allProfilesGuids.forEach { profileGuid ->
            if (!containedProfileGuids.contains(profileGuid)) {
                val statsToDelete: List<Stat> = statsDb.getStatsForProfile(profileGuid)
                Log.d(LOG_TAG, "Deleting ${statsToDelete.size} stat entries for profile $profileGuid")
                allStatsDeleted.addAll(statsToDelete)
            }
        }

        if (allStatsDeleted.isNotEmpty()) {
            statsDb.removeStats(allStatsDeleted)
            Log.d(LOG_TAG, "cleanupStatsFromOldAccount: deleted ${allStatsDeleted.size} stats")
        } else {
            Log.d(LOG_TAG, "cleanupStatsFromOldAccount: nothing to delete")
        }

        allStatsDeleted.forEach { stat ->
            statsCl.logStatFinished(
                stat,
                StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name,
                false
            )
        }
    }

    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        wasCallbackQueued: Boolean,
        callback: Stats.SubmitStatCallback?,
        aggregatedStat: AggregatedStat? = null,
    ) {
        Log.d(LOG_TAG, "logAndInvokeCallbacks $stat")

        // The callback runs on the main thread through a new MainScope coroutine; without one,
        // only a failure is logged. The finish is reported to statsCl in either case.
        if (callback != null) {
            val result = NetworkError.statResult(status, stat, aggregatedStat)
            MainScope().launch {
                Log.d(LOG_TAG, "Callback result for statItem(${result.submittedStat.name}, ${result.submittedStat.value}) is ${result.status.name}")
                callback.onResult(result)
            }
        } else if (status != StatsStatus.OK) {
            Log.e(LOG_TAG, "submitStat(\"${stat.name}\", ${stat.value}) failed with status $status")
        }

        statsCl.logStatFinished(stat, status.name, wasCallbackQueued)
    }

    /**
     * Checks run in order: no agent gives ERROR_PLATFORM_NOT_INITIALIZED, no selected profile
     * gives ERROR_USER_PROFILE_NOT_SELECTED, and a null or matching caller GUID gives OK. For
     * example, caller A while B is selected gives ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
     */
    private fun statusFor(callerGuid: String?): StatsStatus {
        val userAgent = this.userAgent ?: return StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
        if (userAgent.currentProfileGuid == null) return StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
        if (callerGuid == null || this.userAgent!!.currentProfileGuid == callerGuid) return StatsStatus.OK
        return StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
    }

    /**
     * Reached from sendStats and the aggregated fetch. The stack trace prints only when that flag
     * is set, while the handled-exception log and statsCl.logException always run.
     */
    override fun handleException(errorStatus: StatsStatus, e: Exception) {
        Log.e(LOG_TAG, "handleException $errorStatus, $e")
        if (com.netflix.mediaclient.util.NetworkError.NetworkError) {
            e.printStackTrace()
        }
        com.netflix.mediaclient.service.e.ParseError.JSONException.getInstance().logHandledException(e)
        statsCl.logException(errorStatus, e)
    }

    /**
     * Runs on callbackTimer's thread; if the entry is already gone, the stat was finished
     * elsewhere and nothing happens.
     */
    private inner class CallbackTimeoutTask(private val requestUuid: String) : TimerTask() {
        override fun run() {
            Log.d(LOG_TAG, "Callback timer timed out")
            queuedCallbacks[requestUuid]?.let {
                finishSubmitStat(StatsStatus.ERROR_TIMED_OUT, it.stat, null)
            }
        }
    }

    // Replaces any pending send for this profile; the profile GUID is the message token.
    internal fun scheduleSendStats(currentProfileGuid: String) {
        handler.removeCallbacksAndMessages(currentProfileGuid)
        val runnable = Runnable { sendStats(currentProfileGuid) }
        handler.postAtTime(runnable, currentProfileGuid, 0)
    }

    /**
     * Must run after userAgent is set, as the initialization listener does.
     */
    internal fun registerUserStatusListener() {
        userStatusListener = UserStatusListenerImpl(this)
        userAgent!!.addListener(userStatusListener)
    }

    /**
     * The profile GUIDs are copied on the calling thread before the executor uses them; nothing
     * happens when userAgent or its profile list is null.
     */
    internal fun cleanupStatsFromOldAccount() {
        Log.d(LOG_TAG, "cleanupStatsFromOldAccount")
        userAgent?.apply { allProfiles?.let { profiles ->
            val profileGuids = mutableSetOf<String>()
            profiles.forEach { profile -> profileGuids.add(profile.profileGuid) }

            executor.submit {
                cleanupOldAccountStats(profileGuids)
            }
        } }
    }

    internal fun cleanupPendingCallbacks(status: StatsStatus) {
        Log.d(LOG_TAG, "cleanupPendingCallbacks start")

        val statsToDelete = mutableListOf<Stat>()
        queuedCallbacks.keys.forEach { key ->
            // Each entry is claimed by its removal, so one that a send or a timer has just taken
            // is not answered twice, and none is dropped unanswered.
            val queuedCallback = queuedCallbacks.remove(key) ?: return@forEach
            val stat = queuedCallback.stat
            Log.d(LOG_TAG, "Early return callback for $stat")
            queuedCallback.timerTask.cancel()
            // Every waiting caller is answered now with the given status; with its entry gone the
            // timers and sends cannot answer again.
            logAndInvokeCallbacks(status, stat, true, queuedCallback.callback.get())
            statsToDelete += stat
        }

        // Rows are deleted on the executor after any inserts already queued there.
        executor.submit { deleteStats(statsToDelete) }
        Log.d(LOG_TAG, "cleanupPendingCallbacks end")
    }

    /**
     * Delivers on the main thread, like every other callback here.
     */
    internal fun invokeAggregatedStatCallback(callback: Stats.AggregatedStatCallback, result: Stats.AggregatedStatResult) {
        MainScope().launch { callback.onResult(result) }
    }
}
