package com.netflix.games.achievements

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus as ShownStatus
import com.netflix.games.util.Callback
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.values
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.b.e.c.c.AchievementNotificationView
import com.netflix.nfgsdk.internal.b.e.c.c.NotificationContainerLayout
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.stub.server.StubServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The achievement jobs against the stand-in back end, from the platform's start and a signed-in profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AchievementsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var game: Activity
    private lateinit var client: AchievementClient

    private val logger = object : com.netflix.games.b.NoConnectionError {
        override fun debug(tag: String, msg: String) { android.util.Log.d(tag, msg) }
        override fun error(tag: String, msg: String) { android.util.Log.e(tag, msg) }
        override fun info(tag: String, msg: () -> String) { android.util.Log.i(tag, msg()) }
        override fun verbose(tag: String, msg: () -> String) { android.util.Log.v(tag, msg()) }
        override fun warn(tag: String, msg: String) { android.util.Log.w(tag, msg) }
        override fun warn(tag: String, msg: () -> String) { android.util.Log.w(tag, msg()) }
        override fun debug(tag: String, msg: () -> String) { android.util.Log.d(tag, msg()) }
    }

    /** Runs the main looper, with its clock, until [value] gives something. */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    private fun unlockNow(name: String): UnlockAchievementResult {
        var result: UnlockAchievementResult? = null
        client.unlockAchievementNow(name, Callback { result = it })
        return await("unlock $name") { result }
    }

    /** The profile's achievements after a refresh from the back end, as name to locked. */
    private fun fromServer(): Map<String, Boolean> {
        var result: GetAchievementsResult? = null
        client.getAchievements(Callback { result = it })
        return await("achievements") { result }.achievements!!.associate { it.name to it.isLocked }
    }

    @Before
    fun signIn() {
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:${StubServer.start(0)}/graphql")
        com.netflix.mediaclient.b.Request.ResourceLocationType.JSONException(app, "test-device")
        game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.getInstance(app))
        val visibility = platform.agentRepository().playerVisibility()
        visibility.follow(game)
        client = NetworkError.createClient(app, platform, com.netflix.mediaclient.c.JSONException(), logger)
        var agent: UserAgent? = null
        platform.addInitializationListener(object : values {
            override fun JSONException(userAgent: UserAgent) { agent = userAgent }
            override fun JSONException(status: Status) = throw AssertionError("platform failed: $status")
        })
        platform.start()
        val userAgent = await("platform") { agent }

        // Signs in as the login screen would, over the game.
        visibility.onNetflixUiShown()
        var login: Status? = null
        userAgent.loginUser(LoginParams("alice@example.com", "alice-pass", null, null, false, null, null, null,
            GameTextLocale.AVATAR_SIZE_320, listOf("en")), object : UserAgentCallback {
            override fun onLoginComplete(status: Status) { login = status }
        })
        await("login") { login }
        var selected: Status? = null
        userAgent.selectProfile("PROFILE-ALICE", null, object : UserAgentCallback {
            override fun onProfileSelectionResult(status: Status) { selected = status }
        })
        await("profile") { selected }
        visibility.onNetflixUiHidden()
        // The profile change fetched the profile's achievements.
        val source = NoConnectionError.currentInstance()!!
        await("fetch") { runBlocking { source.achievementCount().first() }.takeIf { it.total == 2 } }
    }

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("nfgsdk.endpoint.prod")
    }

    @Test
    fun anUnlockIsKeptLocallyAndOnTheServer() {
        assertEquals(mapOf("first-win" to true, "secret-room" to true), fromServer())
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlockNow("no-such").status)

        // The unlock without a result sends only what awaits unlock: first-win stays locked.
        client.unlockAchievement("secret-room")
        val source = NoConnectionError.currentInstance()!!
        await("stored unlock") { runBlocking { source.achievementCount().first() }.takeIf { it.unlocked == 1 } }
        assertEquals(mapOf("first-win" to true, "secret-room" to false), fromServer())

        val result = unlockNow("first-win")
        assertEquals(AchievementStatus.OK, result.status)
        assertEquals(false, result.achievement.isLocked)
        assertEquals(mapOf("first-win" to false, "secret-room" to false), fromServer())
    }

    @Test
    fun thePopupShowsNewUnlocksAndMarksThemRead() {
        unlockNow("first-win")
        val popup = await("popup") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        val view = (popup.contentView as NotificationContainerLayout).getChildAt(0) as AchievementNotificationView
        assertEquals("First win", view.findViewById<TextView>(R.id.achievement_notification_title)!!.text)

        // Read on the server: a refresh from it leaves nothing to show.
        val source = NoConnectionError.currentInstance()!!
        await("marked read") { runBlocking { source.allEntries().first() }.takeIf { it.isEmpty() } }
        fromServer()
        assertEquals(emptyList<Any>(), runBlocking { source.allEntries().first() })

        // A click opens the list screen on the shown achievement.
        view.performClick()
        val started = shadowOf(game).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun theListScreenShowsTheProfilesAchievements() {
        unlockNow("first-win")
        AchievementsActivity.startAchievementsActivity(game, listOf("first-win"))
        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        val list = screen.findViewById<ListView>(R.id.achievements_list)!!
        await("rows") { list.adapter.count.takeIf { it == 2 && (list.adapter.getItem(0) as Achievement).status is ShownStatus.Unlocked } }
        val rows = (0 until 2).map { list.adapter.getView(it, null, list) }
        fun text(row: Int, id: Int) = rows[row].findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("First win", "Unlocked"), listOf(text(0, R.id.achievement_title), text(0, R.id.achievement_state)))
        assertEquals(listOf("Hidden achievement", "Locked"), listOf(text(1, R.id.achievement_title), text(1, R.id.achievement_state)))
    }
}
