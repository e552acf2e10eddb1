/*
 * Implements the Leaderboards API by running each request on a background coroutine and handing
 * its outcome to a caller callback on the main thread. Every public fetch takes the same path: log
 * the start through leaderboardCl, gate the call with checkStatus, execute a request object built
 * from the name and userAgent, then pass the status and payload to one of three dispatch helpers.
 * Those helpers log completion and deliver the result. userAgent exists only after the platform's
 * initialization listener fires, so a call made earlier ends with ERROR_PLATFORM_NOT_INITIALIZED
 * instead of reaching a request. A caught exception is mapped to a status, reported, and still
 * delivered to the callback.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.values
import com.netflix.mediaclient.util.removeContext
import com.netflix.nfgsdk.internal.leaderboard.a.AuthFailureError
import com.netflix.nfgsdk.internal.leaderboard.c.NetworkError
import com.netflix.nfgsdk.internal.leaderboard.c.NoConnectionError
import com.netflix.nfgsdk.internal.leaderboard.c.ParseError
import com.netflix.nfgsdk.internal.leaderboard.c.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class JSONException(
  private val leaderboardCl: AuthFailureError,
  netflixSdk: com.netflix.nfgsdk.internal.Request.ResourceLocationType
) : Leaderboards {

  /**
   * Assigned only in the initialization callback. checkStatus tests isInitialized before any other
   * read, because reading it earlier would throw UninitializedPropertyAccessException.
   */
  lateinit var userAgent: UserAgent
  /**
   * The IO dispatcher hosts the execute() calls. The SupervisorJob keeps one failed launch from
   * cancelling the scope and the other pending fetches.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  init {
    // Registered at construction. The two overloads receive the UserAgent on success or a Status
    // on failure, and on failure userAgent stays unset, so every later fetch is gated out.
    netflixSdk.netflixPlatform().addInitializationListener(object : values {
      override fun JSONException(agent: UserAgent) {
        userAgent = agent
        Log.d(TAG, "onInitialized")
        // Must come after the assignment above, because addStatusListener registers on userAgent.
        addStatusListener()
      }

      override fun JSONException(status: Status) {
        Log.e(TAG, "onInitializationFailed $status")
      }
    })
  }

  override fun getLeaderboardInfo(
    leaderboardName: String,
    callback: Leaderboards.LeaderboardInfoCallback
  ) {
    val op = LeaderboardService.fetchInfo
    leaderboardCl.logStarted(op, leaderboardName)
    // The caller returns at once. The result arrives later on the main thread, and info is null on
    // both the gate path and the exception path.
    scope.launch {
      try {
        val gate = checkStatus(leaderboardName)
        // A non-OK gate status skips the request but still logs completion and answers the
        // callback, so a started operation is never left without a completion log or a result.
        if (gate != LeaderboardStatus.OK) {
          dispatchInfo(op, callback, leaderboardName, gate, null); return@launch
        }
        val result = NetworkError(leaderboardName, userAgent).execute()
        dispatchInfo(op, callback, leaderboardName, result.status, result.info)
      } catch (e: Exception) {
        // statusOf turns the caught exception into a LeaderboardStatus, and that same status is
        // both reported and handed to the callback.
        val status = ParseError.NetworkError.statusOf(e)
        reportError(status, "$op $leaderboardName", e)
        dispatchInfo(op, callback, leaderboardName, status, null)
      }
    }
  }

  override fun getTopEntries(
    leaderboardName: String,
    count: Int,
    callback: Leaderboards.LeaderboardEntriesCallback
  ) {
    val op = LeaderboardService.fetchTop
    leaderboardCl.logStarted(op, leaderboardName)
    scope.launch {
      try {
        val gate = checkStatus(leaderboardName)
        if (gate != LeaderboardStatus.OK) {
          dispatchPage(op, leaderboardName, callback, gate, null); return@launch
        }
        // count is forwarded unchanged; no range check happens on this side.
        val result = Request(leaderboardName, count, userAgent).execute()
        dispatchPage(op, leaderboardName, callback, result.status, result.page)
      } catch (e: Exception) {
        val status = ParseError.NetworkError.statusOf(e)
        reportError(status, "$op $leaderboardName", e)
        dispatchPage(op, leaderboardName, callback, status, null)
      }
    }
  }

  override fun getMoreEntries(
    leaderboardName: String,
    cursor: String,
    count: Int,
    direction: FetchDirection,
    callback: Leaderboards.LeaderboardEntriesCallback
  ) {
    val op = LeaderboardService.fetchMore
    leaderboardCl.logStarted(op, leaderboardName)
    scope.launch {
      try {
        val gate = checkStatus(leaderboardName)
        if (gate != LeaderboardStatus.OK) {
          dispatchPage(op, leaderboardName, callback, gate, null); return@launch
        }
        // Besides the name, this fetch forwards cursor, count and direction. checkStatus validates
        // only the name, so an empty cursor reaches the request as it is.
        val result =
          com.netflix.nfgsdk.internal.leaderboard.c.AuthFailureError(leaderboardName, cursor, count, direction, userAgent).execute()
        dispatchPage(op, leaderboardName, callback, result.status, result.page)
      } catch (e: Exception) {
        val status = ParseError.NetworkError.statusOf(e)
        reportError(status, "$op $leaderboardName", e)
        dispatchPage(op, leaderboardName, callback, status, null)
      }
    }
  }

  override fun getCurrentPlayerEntry(
    leaderboardName: String,
    entryCallback: Leaderboards.LeaderboardEntryCallback
  ) {
    val op = LeaderboardService.fetchUser
    leaderboardCl.logStarted(op, leaderboardName)
    scope.launch {
      try {
        val gate = checkStatus(leaderboardName)
        if (gate != LeaderboardStatus.OK) {
          dispatchEntry(op, leaderboardName, entryCallback, gate, null); return@launch
        }
        val result = com.netflix.nfgsdk.internal.leaderboard.c.JSONException(leaderboardName, userAgent).execute()
        dispatchEntry(op, leaderboardName, entryCallback, result.status, result.leaderboardEntry)
      } catch (e: Exception) {
        val status = ParseError.NetworkError.statusOf(e)
        reportError(status, "$op $leaderboardName", e)
        dispatchEntry(op, leaderboardName, entryCallback, status, null)
      }
    }
  }

  override fun getEntriesAroundCurrentPlayer(
    leaderboardName: String,
    count: Int,
    callback: Leaderboards.LeaderboardEntriesCallback
  ) {
    val op = LeaderboardService.fetchAroundUser
    leaderboardCl.logStarted(op, leaderboardName)
    scope.launch {
      val gate = checkStatus(leaderboardName)
      if (gate != LeaderboardStatus.OK) {
        dispatchPage(op, leaderboardName, callback, gate, null)
        return@launch
      }
      try {
        val result = NoConnectionError(leaderboardName, count, userAgent).execute()
        dispatchPage(op, leaderboardName, callback, result.status, result.page)
      } catch (e: Exception) {
        val status = ParseError.NetworkError.statusOf(e)
        reportError(status, "$op $leaderboardName", e)
        dispatchPage(op, leaderboardName, callback, status, null)
      }
    }
  }

  // Callback dispatch -- protect the CL call & Main delivery from cancellation.
  private suspend fun dispatchInfo(
    op: LeaderboardService, callback: Leaderboards.LeaderboardInfoCallback,
    name: String, status: LeaderboardStatus, info: LeaderboardInfo?
  ) {
    // logCompleted runs before the switch to Main, so the completion is logged even if the
    // callback itself throws.
    withContext(NonCancellable) {
      leaderboardCl.logCompleted(op, name, status.name)
      withContext(Dispatchers.Main) {
        callback.onResult(Leaderboards.LeaderboardInfoResult(info, status))
      }
    }
  }

  private suspend fun dispatchPage(
    op: LeaderboardService, name: String,
    callback: Leaderboards.LeaderboardEntriesCallback, status: LeaderboardStatus, page: LeaderboardPage?
  ) {
    withContext(NonCancellable) {
      leaderboardCl.logCompleted(op, name, status.name)
      withContext(Dispatchers.Main) {
        callback.onResult(Leaderboards.LeaderboardEntriesResult(page, status))
      }
    }
  }

  private suspend fun dispatchEntry(
    op: LeaderboardService, name: String,
    callback: Leaderboards.LeaderboardEntryCallback, status: LeaderboardStatus, entry: LeaderboardEntry?
  ) {
    withContext(NonCancellable) {
      leaderboardCl.logCompleted(op, name, status.name)
      withContext(Dispatchers.Main) {
        callback.onResult(Leaderboards.LeaderboardEntryResult(entry, status))
      }
    }
  }

  /**
   * Returns OK to proceed to the request, or an error status to short-circuit.
   * Checks the name, that the platform is initialized and that a profile is selected.
   */
  private fun checkStatus(leaderboardName: String): LeaderboardStatus {
    // The checks run in order and the first failure wins. For example, an empty name returns
    // ERROR_VALIDATION even when the platform is not initialized, and the profile is checked only
    // once userAgent exists.
    if (removeContext.isEmpty(leaderboardName)) return LeaderboardStatus.ERROR_VALIDATION

    if (!this::userAgent.isInitialized) return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
    if (userAgent.currentProfileGuid == null) return LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED

    return LeaderboardStatus.OK
  }

  // Report a failed fetch; a cancellation caused by sign-out is not reported.
  private fun reportError(status: LeaderboardStatus, context: String, cause: Throwable) {
    // The match is on the exact message text, so any other CancellationException is still reported
    // and logged.
    if (cause is CancellationException && cause.message == "user signed out") return

    val leaderboardException = LeaderboardException(context, cause)
    // The stack trace is printed only when that flag is true; logError runs either way.
    if (com.netflix.mediaclient.util.NetworkError.NetworkError) leaderboardException.printStackTrace()
    leaderboardCl.logError(status, leaderboardException)
  }

  private fun addStatusListener() {
    // The listener is given the same scope that the fetches launch in.
    val listener = `JSONException$VolleyError`(scope)
    userAgent.addListener(listener)
  }

  companion object {
    private const val TAG = "nf_leaderboard"
  }
}
