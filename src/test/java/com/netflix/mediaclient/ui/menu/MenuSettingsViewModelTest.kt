/*
 * Tests MenuSettingsViewModel on a signed-in platform, with an achievements repo that serves fixed
 * flows. Each test triggers one view model action, then waits on the value it exposes: profiles,
 * achievementCount or navigateTo. The last test signs out first, to show that the account page
 * then cannot get a token.
 */
package com.netflix.mediaclient.ui.menu

import android.net.Uri
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.ui.SignedInPlatform
import com.netflix.mediaclient.ui.SignedInPlatform.Companion.await
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuSettingsViewModelTest {
    private val platform = SignedInPlatform()
    /**
     * Each flow emits once; only achievementCount carries data, AchievementCount(2, 5), which
     * comes out as "2/5".
     */
    private val viewModel = MenuSettingsViewModel(object : AchievementsRepo {
        override fun allAchievements(): Flow<List<Achievement>> = flowOf(emptyList())
        override fun achievementCount(): Flow<AchievementCount> = flowOf(AchievementCount(2, 5))
        override fun filteredAchievements(filter: AchievementFilter): Flow<List<Achievement>> = flowOf(emptyList())
        override fun markNotified(achievementIds: List<String>) {}
    })

    @Before
    fun start() {
        platform.start("alice@example.com", "alice-pass", "PROFILE-ALICE")
    }

    @After
    fun stop() = platform.stop()

    @Test
    fun refreshedProfilesComeWithTheCurrentOne() {
        viewModel.refreshProfilesListAsync()
        val profiles = await { viewModel.profiles.value }
        // The refreshed list holds both of the account's profiles, and currentProfile still
        // reports the selected one's handle.
        assertEquals(listOf("Alice", "Kid"), profiles.map { it.profileName })
        assertEquals("alice", viewModel.currentProfile?.fullHandle)

        viewModel.fetchAchievementCount()
        assertEquals("2/5", await { viewModel.achievementCount.value })
    }

    @Test
    fun accountPageOpensWithAFreshAutoLoginToken() {
        // The opened URL keeps its path and gains a non-blank autoLoginToken query parameter.
        viewModel.openInAppWebView("https://example.com/account")
        val event = await { viewModel.navigateTo.value as? Event.ShowInAppWebView }
        val url = Uri.parse(event.url)
        assertEquals("/account", url.path)
        assertTrue(url.getQueryParameter("autoLoginToken")!!.isNotBlank())
    }

    @Test
    fun logoutSignsOutAndCloses() {
        viewModel.logout()
        await { viewModel.navigateTo.value.takeIf { it == Event.Close } }
        assertFalse(platform.userAgent.isUserLoggedIn)
    }

    @Test
    fun noTokenWhenSignedOut() {
        viewModel.logout()
        await { viewModel.navigateTo.value.takeIf { it == Event.Close } }
        // Once signed out, opening the account page gives ShowTokenError instead of a web view
        // event.
        viewModel.openInAppWebView("https://example.com/account")
        await { viewModel.navigateTo.value.takeIf { it == Event.ShowTokenError } }
    }
}
