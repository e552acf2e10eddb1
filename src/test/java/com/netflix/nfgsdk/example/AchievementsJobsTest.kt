/*
 * Signs the example game in, then drives achievements end to end. The list comes from the stub
 * server, an unlock reports OK, and the unlock shows a popup over the game whose title names the
 * achievement.
 */
package com.netflix.nfgsdk.example

import android.widget.TextView
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.GetAchievementsResult
import com.netflix.games.achievements.UnlockAchievementResult
import com.netflix.games.util.Callback
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.b.e.c.c.AchievementNotificationView
import com.netflix.nfgsdk.internal.b.e.c.c.NotificationContainerLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Achievements, through the games facade of the example game signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AchievementsJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test signs in again from the start.
     */
    private val game = ExampleGame.start()

    @Test
    fun anUnlockShowsItsPopupOverTheGame() {
        val client = com.netflix.games.ParseError.NoConnectionError.JSONException(game).AuthFailureError()
        // The game lists the profile's achievements first, as fetched from the server.
        var list: GetAchievementsResult? = null
        client.getAchievements(Callback { list = it })
        // Two entries is what the stub server holds for this profile; await runs the main looper
        // until the callback has fired.
        assertEquals(2, ExampleGame.await("the list") { list }.achievements!!.size)
        var result: UnlockAchievementResult? = null
        client.unlockAchievementNow("first-win", Callback { result = it })
        assertEquals(AchievementStatus.OK, ExampleGame.await("the unlock") { result }.status)
        // The popup is found through the application's shadow, taking the latest popup window only
        // once it is showing.
        val popup = ExampleGame.await("the popup") {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
        }
        val view = (popup.contentView as NotificationContainerLayout).getChildAt(0) as AchievementNotificationView
        assertEquals("First win", view.findViewById<TextView>(R.id.achievement_notification_title)!!.text)
    }
}
