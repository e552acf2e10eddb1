package com.netflix.nfgsdk.internal

import android.app.Activity
import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.stub.server.StubServer
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The platform's user agent against the stand-in server started in this process: requests go out
 * through the agent's own GraphQL repository, as the profile it has selected.
 */
class SignedInAgent {
    val agent: UserAgent

    init {
        val port = StubServer.start(0)
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:$port/graphql")
        val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.getInstance(RuntimeEnvironment.getApplication()))
        // As checkUserAuth does: the SDK follows the game's activity (the achievements popup attaches to it).
        platform.agentRepository().playerVisibility().follow(Robolectric.buildActivity(Activity::class.java).setup().get())
        var ready: UserAgent? = null
        platform.addInitializationListener(object : InitializationListener {
            override fun onInitialized(agent: UserAgent) { ready = agent }
            override fun onInitializationFailed(status: Status) = throw AssertionError(status)
        })
        platform.start()
        await { ready != null }
        agent = ready!!
    }

    /** Signs the account in, after signing out whoever is signed in, and selects the profile. */
    fun signIn(email: String, password: String, profileGuid: String, pin: String? = null): UserAgent {
        if (agent.currentProfileGuid != null) {
            check(call<Status> { done -> agent.logoutUser(object : UserAgentCallback {
                override fun onLogoutComplete(status: Status, message: String?) = done(status) }) }.isSucceeded())
        }
        val params = LoginParams(email, password, null, null, false, null, null, null, GameTextLocale.AVATAR_SIZE_320, listOf("en"))
        check(call<Status> { done -> agent.loginUser(params, object : UserAgentCallback {
            override fun onLoginComplete(status: Status) = done(status) }) }.isSucceeded())
        return select(profileGuid, pin)
    }

    fun select(profileGuid: String, pin: String? = null): UserAgent {
        check(call<Status> { done -> agent.selectProfile(profileGuid, pin, object : UserAgentCallback {
            override fun onProfileSelectionResult(status: Status) = done(status) }) }.isSucceeded())
        return agent
    }

    /** Runs a request off the main thread, as the SDK does, while the main looper delivers replies. */
    fun <T> run(request: suspend () -> T): T =
        call<Result<T>> { done -> thread { done(runCatching { runBlocking { request() } }) } }.getOrThrow()

    fun stop() {
        StubServer.stop()
        System.clearProperty("nfgsdk.endpoint.prod")
    }

    private fun <T> call(request: (done: (T) -> Unit) -> Unit): T {
        var result: T? = null
        request { result = it }
        await { result != null }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }
}
