/*
 * Tests the sign-in dialog and the profile gate on a live user agent over StubServer, with the
 * endpoint property pointed at it before the platform starts. openGate plays the game: it builds
 * an activity, registers it with NetflixActivityStateManager, runs the given game UI call and
 * builds ProfilesGateActivity from the intent that call started. Dialog helpers find fragments by
 * tag once their views exist, fill in fields and read error text only while it is visible. Tests
 * then check inline errors, the country picker, the profile list and the agent's user state.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in and profile selection screens over the user agent and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfilesGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var agent: UserAgent

    @Before
    fun start() {
        // Set before the platform is created, so the platform sends its requests to the local
        // server on the port that start(0) picked.
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:${StubServer.start(0)}/graphql")
        val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.getInstance(app))
        var ready: UserAgent? = null
        // Added before start so an early initialization is not missed; a failure throws from the
        // callback and fails setup.
        platform.addInitializationListener(object : InitializationListener {
            override fun onInitialized(agent: UserAgent) { ready = agent }
            override fun onInitializationFailed(status: Status) = throw AssertionError(status)
        })
        platform.start()
        await { ready != null }
        agent = ready!!
    }

    @After
    fun stop() = StubServer.stop()

    /**
     * Drains the main looper between checks so posted callbacks run, sleeps 5 ms each round and
     * fails after 15 seconds.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /** The game-UI controller opens the gate over the game; the gate is built from that intent. */
    private fun openGate(open: () -> Unit): ProfilesGateActivity {
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The game activity is registered first, and the gate's intent is then expected on that
        // same activity's started list.
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(game)
        open()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(ProfilesGateActivity::class.java.name, intent.component!!.className)
        // Building the gate from the captured intent passes along whatever extras the game UI call
        // put on it.
        return Robolectric.buildActivity(ProfilesGateActivity::class.java, intent).setup().get()
    }

    private fun loginDialog(gate: ProfilesGateActivity): View {
        // The dialog fragment is added asynchronously, so the test waits until it exists and has a
        // view before returning it.
        await { (gate.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment)?.view != null }
        return gate.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView()
    }

    private fun submit(dialog: View, email: String, password: String) {
        dialog.findViewById<EditText>(R.id.email_input)!!.setText(email)
        dialog.findViewById<EditText>(R.id.password_input)!!.setText(password)
        dialog.findViewById<View>(R.id.login_button)!!.performClick()
    }

    /**
     * Returns the text only while the view is VISIBLE, otherwise null, so a hidden error view
     * counts as no error.
     */
    private fun shown(view: View, id: Int): String? =
        view.findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun profiles(gate: ProfilesGateActivity) = gate.findViewById<LinearLayout>(R.id.profiles_container)!!

    @Test
    fun loginDialogOpensAndChecksItsFields() {
        val dialog = loginDialog(openGate { GameAppContext.getInstance(app).gameUi().showLoginPasswordUi() })
        // An empty email and a short password each get their own inline error.
        submit(dialog, "", "abc")
        assertEquals(app.getString(R.string.invalid_email), shown(dialog, R.id.email_error))
        assertEquals(app.getString(R.string.label_password_inline_error), shown(dialog, R.id.password_error))
    }

    @Test
    fun phoneNumberShowsTheCountryPickerAndTheSelectorChangesIt() {
        val gate = openGate { GameAppContext.getInstance(app).gameUi().showLoginPasswordUi() }
        val dialog = loginDialog(gate)
        val email = dialog.findViewById<EditText>(R.id.email_input)!!
        // Phone-like input shows the country picker, which starts at US.
        email.setText("555 0100")
        assertEquals("US", shown(dialog, R.id.country_flag_picker))

        dialog.findViewById<View>(R.id.country_flag_picker)!!.performClick()
        // Waits until the selector fragment's list has its three countries.
        await { (gate.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment")?.view?.findViewById<ListView>(R.id.country_list))?.adapter?.count == 3 }
        val list = gate.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment")!!.requireView().findViewById<ListView>(R.id.country_list)!!
        assertEquals(0, list.checkedItemPosition)
        // Clicking position 1 with id 1 picks the second country, which the picker then shows as
        // GB.
        list.performItemClick(null, 1, 1)
        await { shown(dialog, R.id.country_flag_picker) == "GB" }

        email.setText("alice@example.com")
        // Typing an email hides the picker again.
        assertEquals(null, shown(dialog, R.id.country_flag_picker))
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndTheRightOneSignsIn() {
        val gate = openGate { GameAppContext.getInstance(app).gameUi().showLoginPasswordUi() }
        val dialog = loginDialog(gate)
        submit(dialog, "alice@example.com", "wrong-pass")
        // The server's refusal shows as the inline password error, and the agent stays signed out.
        await { shown(dialog, R.id.password_error) != null }
        assertEquals(app.getString(R.string.error_incorrect_password_inline), shown(dialog, R.id.password_error))
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)

        submit(dialog, "alice@example.com", "alice-pass")
        // The right password closes the dialog and the gate lists the account's two profiles.
        await { profiles(gate).childCount == 2 }
        assertEquals(UserAgent.UserState.NoProfileSelected, agent.userState)
        assertEquals(null, gate.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG))
    }

    @Test
    fun pinDialogSwitchesProfileWithTheRightPinOnly() {
        var signedIn: Status? = null
        // Signing in through the agent first lets the gate open straight to profile selection for
        // the profileRequired reason.
        agent.loginUser(LoginParams("alice@example.com", "alice-pass", null, null, false, null, null, null,
                GameTextLocale.AVATAR_SIZE_320, listOf("en")), object : UserAgentCallback {
            override fun onLoginComplete(status: Status) { signedIn = status }
        })
        await { signedIn != null }
        val gate = openGate { GameAppContext.getInstance(app).gameUi().showProfileGate(com.netflix.mediaclient.ui.api.ProfileGateReason.profileRequired) }
        await { profiles(gate).childCount == 2 }
        // The second row is the profile that needs a PIN, so clicking it opens the PIN dialog.
        profiles(gate).getChildAt(1).performClick()
        await { (gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)?.view != null }
        val pin = gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")!!.requireView()

        // Setting the text alone submits the PIN; no button is clicked.
        pin.findViewById<EditText>(R.id.pin_input)!!.setText("9999")
        await { shown(pin, R.id.pin_error) != null }
        assertTrue(shown(pin, R.id.pin_error)!!.contains("PROFILE_ACCESS_PIN_INCORRECT"))
        assertEquals(UserAgent.UserState.NoProfileSelected, agent.userState)

        pin.findViewById<EditText>(R.id.pin_input)!!.setText("1234")
        // The right PIN selects the kid profile and finishes the gate.
        await { gate.isFinishing }
        assertEquals("PROFILE-ALICE-KID", agent.currentProfileGuid)
    }
}
