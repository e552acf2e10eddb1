/*
 * Reports leaderboard start, completion and error events to the shared Logger instance. The
 * methods sit on the companion object, which implements AuthFailureError, so the class name itself
 * can be passed where that type is expected.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log

class LeaderboardLogger {
  companion object : AuthFailureError {
    override fun logStarted(requestType: LeaderboardService, leaderboardName: String) {
      Logger.INSTANCE.logEvent(LeaderboardEventStarted(leaderboardName, requestType))
    }

    override fun logCompleted(
      requestType: LeaderboardService,
      leaderboardName: String,
      responseCode: String,
    ) {
      Logger.INSTANCE.logEvent(LeaderboardEventCompleted(leaderboardName, requestType, responseCode))
    }

    /**
     * The status name and its value as a string fill the first two detail fields. The throwable's
     * full stack trace text goes in the fourth, and the other two fields are null.
     */
    override fun logError(status: LeaderboardStatus, throwable: Throwable) {
      Logger.INSTANCE.logEvent(
        ErrorOccurred(
          ErrorType.leaderboardApi,
          ErrorDetails(
            status.name,
            status.value.toString(),
            null,
            Log.getStackTraceString(throwable),
            null,
          ),
        ),
      )
    }
  }
}
