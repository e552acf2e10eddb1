/*
 * Reports whether the app may post notifications, returning the answer as a success result or any
 * thrown error as a failure result, and logs each call through the injected logger.
 */
package com.netflix.games.e

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.b.AuthFailureError
import com.netflix.games.b.NoConnectionError

internal class EventSender private constructor(
  context: Context,
  override val logger: NoConnectionError,
  override val tag: String,
) : AuthFailureError,
    values {
  /**
   * Created once from the constructor's context and queried again on every areNotificationsEnabled
   * call.
   */
  private val notificationManager = NotificationManagerCompat.from(context)

  /**
   * Fixes the tag to "NotificationManagerImpl".
   */
  constructor(
    context: Context,
    appLogger: NoConnectionError
  ) : this(context, appLogger, "NotificationManagerImpl")

  companion object JSONException

  override fun <A, X> mapMessage(
    result: com.netflix.games.AuthFailureError<out A, out X>,
    transform: (X) -> String
  ): com.netflix.games.AuthFailureError<A, X> =
    AuthFailureError.mapFailure(this, result, transform)

  override fun areNotificationsEnabled(
  ): com.netflix.games.AuthFailureError<Boolean, values.NetworkError> {
    logMethodCalled("areNotificationsEnabled()")
    // Catching Throwable instead of Exception means Errors from the notification manager are also
    // returned as a failure result rather than thrown to the caller.
    return try {
      com.netflix.games.AuthFailureError.NetworkError(notificationManager.areNotificationsEnabled())
    } catch (e: Throwable) {
      com.netflix.games.AuthFailureError.ParseError(values.NetworkError.JSONException(e))
    }
  }
}
