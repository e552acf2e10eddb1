package com.netflix.nfgsdk.example

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.stub.server.StubServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the example game against a new stand-in server started in this process and plays its
 * user: the SDK's sign-in screen opens over the game, the user signs in as alice@example.com and
 * picks the profile Alice. The job tests start from here too.
 */
object ExampleGame {
    fun start(): ExampleGameActivity {
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:${StubServer.start(0)}/graphql")
        // The games facade is one per process; under Robolectric each test has a new application.
        com.netflix.games.ParseError::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The device is online.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        val intent = await("the sign-in screen") { shadowOf(game).nextStartedActivity }
        val gateScreen = Robolectric.buildActivity(ProfilesGateActivity::class.java, intent).setup()
        val gate = gateScreen.get()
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
        await("the sign-in screen to finish") { gate.isFinishing.takeIf { it } }
        gateScreen.pause().stop().destroy()
        await("the user state change") { game.received.firstOrNull { it.startsWith("onUserStateChange") } }
        return game
    }

    /** A component the game got hears of the started platform on the main thread. */
    fun <T> ready(component: T): T = component.also { shadowOf(Looper.getMainLooper()).idle() }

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
