/*
 * Bridges NetflixMessaging to the messaging client. Push tokens and messaging events are forwarded
 * as they arrive, and deep links are logged with a processedByGame flag. Construction registers a
 * platform initialization listener. When that listener fires with a UserAgent, it adds a profile
 * listener and re-sends the push token stored in preferences. The same stored token is sent again
 * after each successful profile change.
 */
package com.netflix.nfgsdk.internal.i

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.e.JSONException
import com.netflix.games.e.ParseError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.values
import com.netflix.mediaclient.util.init
import com.netflix.mediaclient.util.removeContext
import com.netflix.nfgsdk.internal.Request

internal class NetworkError constructor(
  netflixSdk: Request.ResourceLocationType,
  private val messagingClient: JSONException,
  pushMessageLogger: com.netflix.msl.io.NoConnectionError
) : NetflixMessaging {
  override fun onPushToken(pushDeviceToken: String) {
    messagingClient.registerMessagingToken(pushDeviceToken)
  }

  override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
    // The when is used as a value, so it must cover every event type. A new MessagingEventType
    // constant needs its own branch here before this compiles.
    val eventName = when (eventType) {
      NetflixMessaging.MessagingEventType.PushNotificationReceived -> ParseError.RECEIVED
      NetflixMessaging.MessagingEventType.PushNotificationPresented -> ParseError.PRESENTED
      NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> ParseError.ACKNOWLEDGED
      NetflixMessaging.MessagingEventType.PushNotificationDismissed -> ParseError.DISMISSED
      NetflixMessaging.MessagingEventType.PushNotificationIgnored -> ParseError.IGNORED
      NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> ParseError.SCHEDULED
    }
    messagingClient.notifyMessagingEvent(eventName, jsonData)
  }

  private val netflixPlatform: NetflixPlatform
  private val context: Context
  private val platformListener: values

  /**
   * context and netflixPlatform are set before the listener is registered, because sendStoredToken
   * reads context once initialization is reported.
   */
  init {
    netflixPlatform = netflixSdk.netflixPlatform()
    context = netflixSdk.gameAppContext().context()

    platformListener = object : values {
      // The UserAgent overload adds the profile listener before sending the stored token. Later
      // profile changes can then resend the token, not just this first call. The Status overload
      // below ignores its event.
      override fun JSONException(userAgent: UserAgent) {
        Log.i(TAG, "NetflixPlatformListener onInitialized")
        addProfileListener(this@NetworkError, userAgent)
        sendStoredToken(this@NetworkError)
      }

      override fun JSONException(status: Status) {
        // do nothing
      }
    }
    netflixPlatform.addInitializationListener(platformListener)
  }

  override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
    Log.i(TAG, "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")
    // Only links for which removeContext.isEmpty returns false are logged. The flag goes into
    // the query: "p?a=1" becomes "p?a=1&processedByGame=true", and "p" becomes
    // "p?processedByGame=false".
    if (!removeContext.isEmpty(deepLinkURL)) {
      val formattedURL = StringBuilder(deepLinkURL).apply {
        if (deepLinkURL.contains("?")) append("&") else append("?")
        append("processedByGame=").append(processedByGame)
      }.toString()
      // The formatted URL becomes a deep-link input context on the shared logger.
      Logger.INSTANCE.addContext(DeepLinkInput(formattedURL, 1.0))
    }
  }

  companion object {
    private const val TAG = "nf_NetflixMessagingImpl"

    /**
     * The token comes from the "nf_push_token" preference with a null default. When nothing is
     * stored, no registration call is made.
     */
    private fun sendStoredToken(messaging: NetworkError) {
      Log.d(TAG, "send stored token")
      val token = init.getStringPref(messaging.context, "nf_push_token", null)
      if (token != null) {
        messaging.messagingClient.registerMessagingToken(token)
      }
    }

    /**
     * A null agent adds no listener, so profile changes will not resend the token.
     */
    private fun addProfileListener(messaging: NetworkError, agent: UserAgent?) {
      val listener = object : UserStatusListener {
        override fun onProfileChange(success: Boolean) {
          // Failed profile changes are ignored. Only a successful change re-registers the stored
          // token.
          if (success) {
            Log.d(TAG, "UserStatusListener onProfileChange")
            sendStoredToken(messaging)
          }
        }

        override fun onLogin() {
          // not interested in this event
        }

        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
          // not interested in this event
        }
      }

      agent?.addListener(listener)
    }
  }
}
