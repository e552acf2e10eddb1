/*
 * Tests the in-game menu screen with a user signed in and a profile selected through
 * SignedInPlatform. Each test builds MenuActivity, clicks views by id and reads what the shadow
 * activity recorded as started, or the dialog and sign-in state that follow. nextStarted waits on
 * the main looper because some screens open only after asynchronous work. The last test opens the
 * menu through the access button popup instead.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.netflix.mediaclient.ui.SignedInPlatform
import com.netflix.mediaclient.ui.SignedInPlatform.Companion.await
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuActivityTest {
    private val platform = SignedInPlatform()
    private lateinit var menu: MenuActivity

    @Before
    fun start() {
        platform.start("alice@example.com", "alice-pass", "PROFILE-ALICE")
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    }

    @After
    fun stop() = platform.stop()

    /**
     * The !! makes a missing view fail the test.
     */
    private fun click(id: Int) = menu.findViewById<View>(id)!!.performClick()

    /**
     * Takes the next intent started from the given activity, the menu by default, waiting until
     * one is recorded; each call uses up that intent.
     */
    private fun nextStarted(activity: Activity = menu) = await { shadowOf(activity).nextStartedActivity }

    @Test
    fun opensWithTheSignedInProfile() {
        // The profile name fills in asynchronously, so it is waited for; the handle and button
        // label are read only after it.
        await { menu.findViewById<TextView>(R.id.profile_name)!!.text.toString().takeIf { it == "Alice" } }
        assertEquals("alice", menu.findViewById<TextView>(R.id.profile_handle)!!.text.toString())
        assertEquals(menu.getString(R.string.menu_manage_game_handle_button), menu.findViewById<TextView>(R.id.game_handle_button)!!.text.toString())
    }

    @Test
    fun linksOpenTheirScreens() {
        click(R.id.terms_of_use)
        // Terms of use opens ExternalLinkActivity with a URL that contains the community
        // guidelines path.
        nextStarted().let {
            assertEquals(ExternalLinkActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra(ExternalLinkActivity.EXTRA_URL)!!.contains("gamescommunityguidelines"))
        }
        click(R.id.online_help)
        assertEquals(ExternalLinkActivity::class.java.name, nextStarted().component!!.className)
        click(R.id.privacy_policy)
        assertTrue(nextStarted().getStringExtra(ExternalLinkActivity.EXTRA_URL)!!.contains("privacy"))

        click(R.id.game_handle_button)
        // The handle screen is started for result, so it is read from the for-result queue rather
        // than through nextStarted.
        assertEquals(IdentityActivity::class.java.name, shadowOf(menu).nextStartedActivityForResult.intent.component!!.className)

        click(R.id.switch_profile_button)
        assertEquals(ProfilesGateActivity::class.java.name, nextStarted().component!!.className)
        // Switching profile also finishes the menu.
        assertTrue(menu.isFinishing)
    }

    @Test
    fun signOutIsConfirmedThenSignsOut() {
        click(R.id.sign_out_setting)
        // Sign-out first shows a confirmation dialog, and only its positive button signs out.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { menu.isFinishing.takeIf { it } }
        assertFalse(platform.userAgent.isUserLoggedIn)
    }

    @Test
    fun accessButtonOpensTheMenuUntilHidden() {
        // A plain activity plays the game's part and is where the access button starts the menu
        // from.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gameUi = GameAppContext.getInstance(RuntimeEnvironment.getApplication()).gameUi()
        assertTrue(platform.userAgent.isUserLoggedIn)
        gameUi.createMenuView(platform.userAgent, game, 2)
        // The access button is shown as a popup window, picked up once the application reports it
        // showing.
        val button = await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        button.contentView.performClick()
        assertEquals(MenuActivity::class.java.name, nextStarted(game).component!!.className)

        // Hiding takes effect at once; the test does not wait.
        gameUi.hideNetflixMenu()
        assertFalse(button.isShowing)
    }
}
