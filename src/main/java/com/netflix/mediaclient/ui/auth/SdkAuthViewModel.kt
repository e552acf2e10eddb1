/*
 * Runs sign-in and the loading of phone-entry countries through the UserAgent, which it reaches
 * only by registering a ready listener for each request. Results come back on the agent's
 * callbacks and are handed to the screens with postValue, so they may arrive from any thread; the
 * country selection is set with value instead, so it must be set on the main thread. Countries are
 * asked for once, when the model is created, and login can be called any number of times, each
 * call registering its own listener.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Signs in through the user agent and holds what the sign-in screens share: the countries that
 * phone numbers can be entered for and the one selected.
 */
class SdkAuthViewModel : ViewModel() {

    sealed class Event {
        /** Sign-in failed; the status is null when the user agent could not be reached. */
        data class ShowError(val status: Status?) : Event()

        /** Sign-in succeeded. */
        object LoginSuccess : Event()
    }

    /**
     * Holds the latest outcome; as LiveData, it is delivered again to an observer that starts
     * watching later.
     */
    private val _navigateTo = MutableLiveData<Event>()
    val navigateTo: LiveData<Event>
        get() = _navigateTo

    private val _currentCountryCode = MutableLiveData<PhoneCode?>()
    val currentCountryCode: LiveData<PhoneCode?>
        get() = _currentCountryCode

    /**
     * Stays unset if the configuration, or its country list, comes back null; null entries in the
     * list are dropped.
     */
    private val _countries = MutableLiveData<List<NgpLoginConfigurationQuery.ParseError>>()
    val countries: LiveData<List<NgpLoginConfigurationQuery.ParseError>>
        get() = _countries

    init {
        // A failure to reach the agent is only logged, leaving the countries unset for the
        // selector.
        withUserAgent({ agent ->
            agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data?, status: Status) {
                    data?.countries?.let { _countries.postValue(it.filterNotNull()) }
                }
            })
        }, { Log.e(TAG, "countries: user agent not ready") })
    }

    fun setCurrentCountryCode(phoneCode: PhoneCode) {
        _currentCountryCode.value = phoneCode
    }

    /** The locale the SDK's screens speak; its region is the country a phone number starts in. */
    fun getCurrentAppLocale(context: Context): UserLocaleRepository.AppLocale =
        UserLocaleRepository.getInstance(context).appLocale()

    fun login(loginParams: LoginParams) {
        withUserAgent({ agent ->
            agent.loginUser(loginParams, object : UserAgentCallback {
                override fun onLoginComplete(status: Status) {
                    Log.d(TAG, "login: $status")
                    // Any status that did not succeed becomes ShowError carrying it;
                    // ShowError(null) below means the agent itself never became ready.
                    _navigateTo.postValue(if (status.isSucceeded()) Event.LoginSuccess else Event.ShowError(status))
                }
            })
        }, { _navigateTo.postValue(Event.ShowError(null)) })
    }

    companion object {
        private const val TAG = "SdkAuthViewModel"

        private fun withUserAgent(onReady: (UserAgent) -> Unit, onFailed: () -> Unit) {
            NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) = onReady(agent)
                override fun onFailed() = onFailed()
            })
        }
    }
}
