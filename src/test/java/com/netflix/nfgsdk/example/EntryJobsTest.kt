/*
 * Checks the SDK object's own calls from the signed-in example game. They cover the version
 * string, the access button and menu with the visibility events the game's handler records, a
 * handled exception reported with its breadcrumbs, and client logging events. Logs are read by tag
 * through Robolectric's ShadowLog.
 */
package com.netflix.nfgsdk.example

import com.netflix.android.api.netflixsdk.Locale
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SDK object's own jobs, from the example game signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EntryJobsTest {
    private val game = ExampleGame.start()
    private val sdk = game.sdk.getNetflixSdk()

    @Test
    fun sdkVersion() {
        assertEquals("0.11.5+331.0954a4ba", sdk.getSdkVersion())
    }

    @Test
    fun accessButtonOpensTheMenuWhichTheGameHearsOfAndHideClosesIt() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The button is a popup window. Clicking its content starts the menu activity, which the
        // test builds from the intent the game started.
        sdk.showNetflixAccessButton(game)
        val button = ExampleGame.await("the access button") { app.latestPopupWindow?.takeIf { it.isShowing } }
        button.contentView.performClick()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        assertEquals(MenuActivity::class.java, menu.get().javaClass)
        // onNetflixUiVisible must be the latest event received, and destroying the menu activity
        // must then bring onNetflixUiHidden.
        ExampleGame.await("the UI visible event") { game.received.lastOrNull()?.takeIf { it == "onNetflixUiVisible" } }
        menu.pause().stop().destroy()
        ExampleGame.await("the UI hidden event") { game.received.lastOrNull()?.takeIf { it == "onNetflixUiHidden" } }

        sdk.showNetflixMenu(game, 1)
        // The identity check skips the access button's popup, so only the new menu popup counts.
        val shown = ExampleGame.await("the menu button") { app.latestPopupWindow?.takeIf { it.isShowing && it !== button } }
        sdk.hideNetflixMenu(game)
        assertFalse(shown.isShowing)
    }

    @Test
    fun breadcrumbsGoWithAHandledException() {
        sdk.leaveBreadcrumb("level 3 started")
        sdk.logHandledException(IllegalStateException("boss not found"))
        // The last crash-reporter log line must hold both the breadcrumb and the exception
        // message.
        val report = StandIn.logs("nf_crashReporter").last()
        assertTrue(report, report.contains("level 3 started") && report.contains("boss not found"))
    }

    @Test
    fun clientLoggingEventsCarryTheGamesLocale() {
        sdk.setLocale(Locale("pt", "BR", null))
        sdk.sendCLEvent("game.LevelCompleted", """{"level":3}""")
        val event = StandIn.logs("nf_cl").last()
        assertTrue(event, event.contains("\"level\":3") && event.contains("pt_BR"))
        sdk.logInGameEvent(object : InGameEvent { override val name = "bossDefeated" })
        assertTrue(StandIn.logs("nf_cl").last().contains("bossDefeated"))
        // The log is read straight after each call without waiting, so these checks rely on the
        // event being logged before the call returns; a payload that is not JSON adds no line.
        val before = StandIn.logs("nf_cl").size
        sdk.sendCLEvent("game.LevelCompleted", "not json")
        assertEquals(before, StandIn.logs("nf_cl").size)
    }
}
