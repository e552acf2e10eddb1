/*
 * Drives messaging from the signed-in game. A push token reaches the server as consent, a
 * presented-notification event is logged with its type, and a received deep link is added to the
 * next client logging event.
 */
package com.netflix.nfgsdk.example

import android.app.NotificationManager
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Messaging and player identity, from the example game signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessagingIdentityJobsTest {
    private val game = ExampleGame.start()

    @Test
    fun pushTokenEventsAndDeepLinks() {
        // Notifications are enabled in the shadow NotificationManager before the messaging
        // component is fetched.
        shadowOf(game.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        val messaging = ExampleGame.ready(game.sdk.getNetflixMessaging())
        messaging.onPushToken("device-token-1")
        // The server holds the consent while revoking it answers that it did.
        ExampleGame.await("the push consent") {
            StandIn.post("NgpRevokePushConsent", JSONObject().put("pushDeviceToken", "device-token-1"), "PROFILE-ALICE")
                .toString().takeIf { it.contains("\"success\":true") }
        }
        // The event is awaited rather than read at once, matching the latest line whose
        // messagingEvent is PRESENTED.
        messaging.onMessagingEvent(NetflixMessaging.MessagingEventType.PushNotificationPresented, """{"id":"n-1"}""")
        ExampleGame.await("the push event") { StandIn.logs("nf_cl").lastOrNull { it.contains("\"messagingEvent\":\"PRESENTED\"") } }
        // true marks the link as processed by the game. The next event, here game.Opened, carries
        // the link with processedByGame=true appended.
        messaging.onDeeplinkReceived("https://game.example.com/level?id=3", true)
        game.sdk.getNetflixSdk().sendCLEvent("game.Opened", "{}")
        assertTrue(StandIn.logs("nf_cl").last().contains("level?id=3&processedByGame=true"))
    }
}
