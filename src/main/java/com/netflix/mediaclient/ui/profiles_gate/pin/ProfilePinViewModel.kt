package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NoConnectionError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback

/**
 * Switches to a profile, with its PIN when it has one, through the user agent and tells the
 * screen what to do next.
 */
class ProfilePinViewModel : ViewModel() {

    sealed class Event {
        /** The profile is selected; the screen closes. */
        object Close : Event()

        /** The profile is selected but still needs a game handle. */
        object NavigateToHandleCreationFlow : Event()

        /** The switch failed, e.g. for a wrong PIN. */
        data class ShowError(val status: Status) : Event()

        /** The switch is under way. */
        object Loading : Event()

        /** The user left the PIN dialog without switching. */
        object Cancelled : Event()
    }

    private val _navigateTo = MutableLiveData<Event>()
    val navigateTo: LiveData<Event>
        get() = _navigateTo

    fun selectProfile(profileGuid: String?, pin: String?) {
        _navigateTo.value = Event.Loading
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) {
                agent.selectProfile(profileGuid, pin, object : UserAgentCallback {
                    override fun onProfileSelectionResult(status: Status) {
                        Log.d(TAG, "selectProfile $profileGuid: $status")
                        _navigateTo.postValue(
                            if (!status.isSucceeded()) {
                                Event.ShowError(status)
                            } else if (needsHandle(agent)) {
                                Event.NavigateToHandleCreationFlow
                            } else {
                                Event.Close
                            }
                        )
                    }
                })
            }

            override fun onFailed() {
                Log.e(TAG, "selectProfile: user agent not ready")
                _navigateTo.postValue(Event.ShowError(NoConnectionError.INIT_FAILED))
            }
        })
    }

    fun onCancelled() {
        _navigateTo.value = Event.Cancelled
    }

    companion object {
        private const val TAG = "ProfilePinViewModel"

        /** A profile whose handle is required and not yet set goes on to pick one. */
        private fun needsHandle(agent: UserAgent): Boolean {
            val profile = agent.getCurrentProfile() ?: return false
            return profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
        }
    }
}
