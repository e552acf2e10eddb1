/*
 * Loads the user's profile to set the handle's length limits and pattern. It checks whether a
 * typed handle is available and saves a chosen handle, posting each outcome to uiEvents as an
 * Event for the screen to observe. The check and the save each run in a viewModelScope coroutine
 * after a 300 ms delay, and a new call cancels the pending one, so calls less than 300 ms apart
 * lead only to the last reaching the repository. Each request is wrapped in a Logger session whose
 * id is kept in a field. The matching end method closes that session as ended, rejected, failed or
 * cancelled and then clears the field, and onCleared cancels any session still open.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NoConnectionError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.JSONException
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** ViewModel for Identity screen. Delegates to [IdentityRepository] data. */
class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {
    /**
     * Replaced by the profile's pattern in handleResponse, and kept as it was if that pattern
     * fails to compile.
     */
    var regex: Regex = Regex(FALLBACK_REGEX)

    /**
     * Falls back to MIN_LENGTH when the profile has no handle configuration or leaves the value
     * null; maxLength does the same with MAX_LENGTH.
     */
    var minLength: Int = MIN_LENGTH

    var maxLength: Int = MAX_LENGTH

    /**
     * Written through value, which LiveData requires on the main thread; viewModelScope runs on
     * the main dispatcher.
     */
    private val _uiEvents = MutableLiveData<Event>()
    val uiEvents: LiveData<Event>
        get() = _uiEvents

    private val _profile = MutableLiveData<UserProfile>()
    val profile: LiveData<UserProfile> get() = _profile

    /**
     * The EditProfile event and its Logger session id for the save in progress; both are null when
     * no save session is open.
     */
    private var editProfile: EditProfile? = null
    private var editProfileSessionId: Long? = null

    /**
     * The ValidateInput event and its session id for the availability check in progress, null when
     * none is open.
     */
    private var validateInput: ValidateInput? = null
    private var checkSessionId: Long? = null

    /**
     * Kept so that the next call can cancel the previous delay or request.
     */
    private var setHandleJob: Job? = null
    private var availabilityJob: Job? = null

    fun fetchProfilesList() {
        // Only the status and the profile from the callback are used.
        repository.getProfilesList { status, _, profile -> handleResponse(status, profile) }
    }

    /**
     * Applies the handle configuration of the loaded [profile] and publishes it, or posts
     * [Event.Error] when the session is exclusive.
     */
    private fun handleResponse(status: Status?, profile: UserProfile?) {
        // On INIT_FAILED the screen gets Error, and the limits, regex and profile stay unchanged.
        if (NoConnectionError.INIT_FAILED == status) {
            _uiEvents.value = Event.Error
            return
        }
        // A null profile with any other status changes nothing and posts nothing.
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            // An invalid pattern throws here, and catching it keeps the previous regex (the
            // fallback on first load) while the new length limits still apply.
            try {
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            // Published last, so observers see the limits and regex already updated.
            _profile.value = profile
        }
    }

    /**
     * Check the handle availability with CheckHandleAvailabilityRequest after a 300 ms debounce.
     * A pending check is cancelled first. The result is posted to [uiEvents].
     *
     * @param handle a Netflix handle to check the availability
     */
    fun checkHandleAvailability(handle: String) {
        // The open ValidateInput session is closed as cancelled before the old job stops, so it is
        // not left open.
        cancelHandleAvailabilityCheck()
        availabilityJob = viewModelScope.launch {
            delay(300)
            // The session starts only after the delay, so a check cancelled while waiting never
            // opens one.
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            // A check that a newer call has cancelled ends no session and posts nothing, so a
            // stale result cannot end the newer check's session or replace its result.
            if (isActive) {
                endValidateInputCLSession(result)
                _uiEvents.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    /**
     * Save a handle to the repository after a 300 ms debounce. The result is posted to [uiEvents].
     *
     * @param handle a Netflix handle to save
     */
    fun setHandle(handle: String) {
        endEditProfileCLSession(cancelled = true)
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300)
            // Closes any session still open when the delay ends, so at most one EditProfile
            // session is open at a time.
            if (editProfileSessionId != null) {
                endEditProfileCLSession(cancelled = true)
            }
            // If no profile has been loaded, no session starts; the save still runs, and ending
            // the session then does nothing.
            _profile.value?.let { profile ->
                val session =
                    EditProfile(
                        AppView.letsPlayButton,
                        profile.profileGuid,
                        null,
                        ProfileSettings(null, null, handle, null, null, null, null, null),
                        null,
                        null
                    )
                editProfile = session
                editProfileSessionId = Logger.startSession(session)
                Log.d(TAG, "startEditProfileCLSession: $editProfileSessionId")
            }
            // A null result reaches endEditProfileCLSession as a failure with a null error code.
            val result = repository.setHandle(handle)
            // A save that a newer call has cancelled leaves the newer save's session open.
            if (isActive) {
                endEditProfileCLSession(result)
                _uiEvents.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    fun cancelHandleAvailabilityCheck() {
        endValidateInputCLSession(cancelled = true)
        availabilityJob?.cancel()
    }

    /**
     * Start to track UI event of checkHandleAvailability
     */
    fun startValidateInputCLSession() {
        // A leftover session is cancelled first, so only one ValidateInput session is open at a
        // time.
        if (checkSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }
        validateInput =
            ValidateInput(null, InputKind.publicHandle, null, null, null)

        // The value was just assigned, so this let always runs and yields the new session id.
        checkSessionId = validateInput?.let {
            val id = Logger.startSession(it)
            Log.d(TAG, "startValidateInputCLSession $id")
            id
        }
    }

    /**
     * @see [ValidateInputRejected]
     *
     * @param result the availability check result, or null.
     * @param cancelled If true, this session is cancelled session.
     */
    fun endValidateInputCLSession(
        result: CheckHandleAvailabilityRequest.Result? = null,
        cancelled: Boolean = false
    ) {
        // cancelled wins over any result. A result whose status is Ok ends the session normally. A
        // null result or any other status ends it as ValidateInputRejected with the alert's error
        // code, or else with the PUBLIC_HANDLE_UNAVAILABLE_ERROR code as text.
        checkSessionId?.let { id ->
            when {
                cancelled -> {
                    Logger.cancelSession(id)
                    Log.d(TAG, "endValidateInputCLSession: cancelled")
                }
                result?.status() == JSONException.Ok ->  {
                    Logger.endSession(id)
                    Log.d(TAG, "endValidateInputCLSession: OK")
                }
                else -> {
                    validateInput?.let { sessionValue ->
                        // Without an error code from the alert, report the handle as unavailable.
                        val errorCode =
                            result?.alert()?.errorCode
                                ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.getError().toString()
                        Logger.endSession(ValidateInputRejected(sessionValue, errorCode))
                        Log.d(TAG, "endValidateInputCLSession: rejected $errorCode")
                    }
                }
            }
        }
        // Cleared even when no session was open, so a second call does nothing.
        checkSessionId = null
        validateInput = null
    }

    private fun endEditProfileCLSession(
        result: SetHandleRequest.Result? = null,
        cancelled: Boolean = false
    ) {
        // Same order as endValidateInputCLSession: cancelled, then Ok, then failure; the fields
        // are reset only when a session was open.
        editProfileSessionId?.let { id ->
            when {
                cancelled -> {
                    Logger.cancelSession(id)
                    Log.d(TAG, "endEditProfileCLSession: cancelled")
                }
                result?.status() == JSONException.Ok -> {
                    Logger.endSession(id)
                    Log.d(TAG, "endEditProfileCLSession: OK")
                }
                else -> {
                    // The error code may be null here; no fallback code is applied.
                    editProfile?.let { sessionValue ->
                        val errorCode =
                            result
                                ?.alert()
                                ?.errorCode
                        Logger.endSession(
                            ActionFailed(
                                sessionValue,
                                errorCode
                            )
                        )
                        Log.d(TAG, "endEditProfileCLSession: action failed $errorCode")
                    }
                }
            }
            editProfileSessionId = null
            editProfile = null
        }
    }

    /**
     * Sessions still open when the ViewModel is destroyed are logged as cancelled; viewModelScope
     * cancels the running jobs as well.
     */
    override fun onCleared() {
        super.onCleared()
        endValidateInputCLSession(cancelled = true)
        endEditProfileCLSession(cancelled = true)
    }

    /**
     * Builds an AlertFields with errorCode as its third argument and every other argument null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String) =
        AlertFields(null, null, errorCode, null, null)

    companion object {
        const val TAG = "IdentityViewModel_TAG"

        // Latin-script letters or digits, 3 to 16 characters, the same bounds as MIN_LENGTH and
        // MAX_LENGTH.
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}$"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
    }

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR,
    }

    /**
     * Values posted to uiEvents. The result events carry the handle they were made for, so the
     * screen can match a result to its input, and a null status when the repository returned none.
     */
    sealed class Event {
        data object Loading : Event()

        data class HandleAvailabilityResult(
            val handle: String,
            val status: CheckHandleAvailabilityRequest.Result?
        ) : Event()

        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) :
            Event()

        data object Error : Event()

        data object Finish : Event()
    }
}
