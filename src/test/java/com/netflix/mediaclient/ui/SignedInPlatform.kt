package com.netflix.mediaclient.ui

import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.stub.server.StubServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test support: the stand-in server on a free port, the platform started against it and a user
 * signed in with a profile selected, the way the game's sign-in leaves them.
 */
class SignedInPlatform {
    lateinit var userAgent: UserAgent
        private set

    fun start(email: String, password: String, profileGuid: String, pin: String? = null): SignedInPlatform {
        System.setProperty(ENDPOINT, "http://127.0.0.1:${StubServer.start(0)}/graphql")
        val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.getInstance(RuntimeEnvironment.getApplication()))
        platform.start()
        var agent: UserAgent? = null
        platform.addInitializationListener(object : InitializationListener {
            override fun onInitialized(agent2: UserAgent) {
                agent = agent2
            }

            override fun onInitializationFailed(status: Status) = fail("platform failed: $status")
        })
        userAgent = await { agent }
        val login = LoginParams(email, password, null, null, false, null, null, null, GameTextLocale.AVATAR_SIZE_320, listOf("en"))
        assertTrue(call { userAgent.loginUser(login, it) }.isSucceeded())
        assertTrue(call { userAgent.selectProfile(profileGuid, pin, it) }.isSucceeded())
        return this
    }

    fun stop() {
        // Replies already on their way (the sign-in's single sign-on token among them) are
        // handled here, so none lands in the next test.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        StubServer.stop()
        System.clearProperty(ENDPOINT)
    }

    private fun call(request: (UserAgentCallback) -> Unit): Status {
        var result: Status? = null
        request(object : UserAgentCallback {
            override fun onLoginComplete(status: Status) {
                result = status
            }

            override fun onProfileSelectionResult(status: Status) {
                result = status
            }
        })
        return await { result }
    }

    companion object {
        private const val ENDPOINT = "nfgsdk.endpoint.prod"

        /** Runs the main looper, its clock included, until the value is there. */
        fun <T> await(timeoutMs: Long = 15_000, value: () -> T?): T {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                value()?.let { return it }
                Thread.sleep(5)
            }
            fail("timed out")
            throw AssertionError()
        }
    }
}
