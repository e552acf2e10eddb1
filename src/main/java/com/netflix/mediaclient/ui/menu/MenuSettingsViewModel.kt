package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NoConnectionError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.msl.client.JSONException as MslAgent
import com.netflix.nfgsdk.internal.graphql.data.b.Event as TokenScope
import com.netflix.nfgsdk.internal.m.NetworkError as TokenStatus
import com.netflix.nfgsdk.internal.m.d.CreateAutoLoginTokenRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The menu's state: the signed-in account's profiles and the current one, the device and version
 * details, the achievement count, and what the screen is to do next (navigateTo). Everything about
 * the user goes through the platform's user agent.
 */
class MenuSettingsViewModel(private val achievementsRepo: AchievementsRepo) : ViewModel() {

    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object ShowTokenError : Event()
        object ShowProfileSwitchOfflineError : Event()
        data class ShowLogoutError(val message: String?, val status: Status) : Event()
        object ShowRefreshProfilesError : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        object ShowHandleCreationFlow : Event()
        data class ShowInAppWebView(val url: String) : Event()
    }

    private val _profiles = MutableLiveData<List<UserProfile>?>()
    /** The account's profiles; null when the user agent could not be reached. */
    val profiles: LiveData<List<UserProfile>?>
        get() = _profiles

    private val _navigateTo = MutableLiveData<Event>()
    val navigateTo: LiveData<Event>
        get() = _navigateTo

    private val _esn = MutableLiveData<String>()
    val esn: LiveData<String>
        get() = _esn

    private val _achievementCount = MutableLiveData<String>()
    /** Unlocked out of all, as "unlocked/total". */
    val achievementCount: LiveData<String>
        get() = _achievementCount

    /** The SDK's version, as NetflixSdk.getSdkVersion gives it. */
    val ngpVersion: String = SDK_VERSION

    /** The profile that plays, as of the last fetchProfilesList. */
    var currentProfile: UserProfile? = null
        private set

    private var achievementCountJob: Job? = null

    /** The game's version name and code, e.g. "1.2 (12)". */
    fun getGameAppVersion(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${info.versionName ?: ""} (${info.longVersionCode})"
    }

    /** The device's ESN, as the platform's MSL agent knows it. */
    fun fetchEsn() {
        NetflixPlatformProvider.registerAgentReadyListener(MslAgent::class.java, object : AgentReadyListener<MslAgent> {
            override fun onReady(agent: MslAgent) {
                agent.esnProvider().esnPrefix()?.let { _esn.value = it }
            }

            override fun onFailed() {
                Log.e(TAG, "no MSL agent, no ESN")
            }
        })
    }

    fun fetchAchievementCount() {
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch {
            achievementsRepo.achievementCount().collect { count ->
                _achievementCount.value = "${count.unlocked}/${count.total}"
            }
        }
    }

    /** Publishes the profiles the user agent holds now. */
    fun fetchProfilesList() {
        withUserAgent({ _profiles.value = null }) { agent ->
            currentProfile = agent.currentProfile
            _profiles.value = agent.allProfiles?.toList() ?: emptyList()
        }
    }

    /** Asks the service for the account's profiles, then publishes them. */
    fun refreshProfilesListAsync() {
        withUserAgent({ _navigateTo.value = Event.ShowRefreshProfilesError }) { agent ->
            agent.refreshProfiles(RefreshAccountWorkflow.RefreshAccountCallback { status: Status ->
                if (status.isSucceeded()) {
                    fetchProfilesList()
                } else {
                    Log.e(TAG, "refreshProfiles failed: $status")
                    _navigateTo.value = Event.ShowRefreshProfilesError
                }
            })
        }
    }

    /** The same, with the menu showing that it loads, e.g. after the handle changed. */
    fun refreshProfilesList() {
        _navigateTo.value = Event.Loading
        refreshProfilesListAsync()
    }

    /** Signs the user out; the menu closes once the user agent is done. */
    fun logout() {
        _navigateTo.value = Event.Loading
        withUserAgent({ _navigateTo.value = Event.ShowLogoutError(null, NoConnectionError.INIT_FAILED) }) { agent ->
            agent.logoutUser(object : UserAgentCallback {
                override fun onLogoutComplete(status: Status, message: String?) {
                    _navigateTo.value = if (status.isSucceeded()) Event.Close else Event.ShowLogoutError(message, status)
                }
            })
        }
    }

    /**
     * Opens an account page in the in-app web view, signed in with a fresh auto-login token, or
     * tells the screen that no token could be had.
     */
    fun openInAppWebView(url: String) {
        withUserAgent({ _navigateTo.value = Event.ShowTokenError }) { agent ->
            viewModelScope.launch {
                val result = CreateAutoLoginTokenRequest(agent, TokenScope.UNKNOWN__).createAutoLoginToken()
                val token = result.token
                _navigateTo.value = if (result.status == TokenStatus.Ok && token != null) {
                    Event.ShowInAppWebView(Uri.parse(url).buildUpon().appendQueryParameter(PARAM_TOKEN, token).build().toString())
                } else {
                    Log.e(TAG, "no auto-login token: ${result.status}")
                    Event.ShowTokenError
                }
            }
        }
    }

    private fun withUserAgent(onFailed: () -> Unit = {}, onReady: (UserAgent) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) = onReady(agent)

            override fun onFailed() {
                Log.e(TAG, "user agent not ready")
                onFailed()
            }
        })
    }

    companion object {
        private const val TAG = "nf_menuSettings"
        private const val SDK_VERSION = "0.11.5+331.0954a4ba"
        private const val PARAM_TOKEN = "autoLoginToken"
    }
}
