package com.netflix.nfgsdk.example

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.stub.server.OwnServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the example game against the stand-in server and plays its user: the SDK's sign-in screen
 * opens over the game, the user signs in as alice@example.com and picks the profile Alice. The
 * game (one per run) is kept for the job tests, which start from it.
 */
object ExampleGame {
    private var game: ExampleGameActivity? = null

    fun start(): ExampleGameActivity {
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:${OwnServer.port}/graphql")
        game?.let { return it }
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        val intent = await("the sign-in screen") { shadowOf(game).nextStartedActivity }
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, intent).setup().get()
        val login = await("the login dialog") {
            gate.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view
        }
        login.findViewById<EditText>(R.id.email_input)!!.setText("alice@example.com")
        login.findViewById<EditText>(R.id.password_input)!!.setText("alice-pass")
        login.findViewById<View>(R.id.login_button)!!.performClick()
        val profiles = await("the profiles") {
            gate.findViewById<LinearLayout>(R.id.profiles_container)!!.takeIf { it.childCount > 0 }
        }
        profiles.getChildAt(0).performClick()
        await("the user state change") { game.received.firstOrNull { it.startsWith("onUserStateChange") } }
        this.game = game
        return game
    }

    /** Runs the main looper, with its clock, until [value] gives something. */
    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
