/*
 * Manages the signed-in user: password and SSO login, profile selection and refresh, the
 * shared-logout check, and the logout paths. After the constructor, initialize creates userManager
 * and ngpRequest, onServicesCreated creates sSOTokenManager and binds this agent as the web
 * callback, and onInitialized may prefetch; most methods depend on fields set by those steps.
 * Every logout path passes through shouldSkipLogout, whose atomic logoutInProgress flag admits one
 * logout at a time. onLoggedOut then clears the locale, user data, MSL credentials and offline
 * token before notifying userStatusListeners. The logging, MSL and device-auth agents are fetched
 * lazily from agentRepository on first use.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.service.AuthFailureError as AgentRepository
import com.netflix.mediaclient.service.ParseError as ServiceAgent
import com.netflix.mediaclient.service.b.JSONException as SsoConfigProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.NoConnectionError as LoggingAgent
import com.netflix.mediaclient.service.msl.JSONException as MslAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.a.JSONException as UserAgentWebCallBack
import com.netflix.mediaclient.service.user.e.NetworkError as LogoutRequest
import com.netflix.mediaclient.service.valueOf as LogoutReasonRecorder
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.addContext as ThreadUtils
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.mediaclient.util.removeContext as StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Agent is responsible for performing user actions, such as:
 * login
 * profile selection
 * logout
 *
 */
class UserAgentImpl : ServiceAgent, UserAgent, UserAgentWebCallBack {
    /**
     * Created in initialize; reading it earlier throws UninitializedPropertyAccessException. Most
     * getters below, such as profile, user state and credential registry, delegate to it.
     */
    private lateinit var userManager: ExtLogger
    /**
     * Created in onServicesCreated, not in initialize, so a logout or SSO token deletion before
     * that step fails on the uninitialized property.
     */
    private lateinit var sSOTokenManager: EventSender
    // Read and cleared once by oneTimeDeleteUserData()
    private var deleteUserData = false
    /**
     * Concurrent key set, so addListener and removeListener can run on any thread while
     * notifyLogin or notifyLogout iterate it; adding the same listener twice keeps one entry.
     */
    private val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * Returns the live set itself, so callers see later additions and removals.
     */
    val statusListeners: Set<UserStatusListener>
        get() = userStatusListeners
    val manager: ExtLogger
        get() = userManager
    val ssoManager: EventSender
        get() = sSOTokenManager

    /**
     * Resolved from agentRepository on first access; the !! throws if the repository holds no such
     * agent, so first use must come after the repository is populated.
     */
    private val loggingAgent by lazy {
        agentRepository.getAgent(
            LoggingAgent::class.java
        )!!
    }
    /**
     * Same lazy lookup; its first access happens in initialize, when ngpRequest is built.
     */
    private val mslAgent by lazy {
        agentRepository.getAgent(
            MslAgent::class.java
        )!!
    }
    /**
     * Used in onServicesCreated to supply the device id.
     */
    private val deviceAuthAgent by lazy {
        agentRepository.getAgent(
            DeviceAuthAgent::class.java
        )!!
    }

    /**
     * Set in initialize; onInitialized and getNgpLoginConfiguration dereference it with !!, so
     * both must run after initialize.
     */
    private var ngpRequest: Request? = null
    /**
     * True from the moment shouldSkipLogout admits a logout until the backend LogoutRequest
     * answers or loginUser resets it; a second logout arriving meanwhile gets OK and is dropped.
     */
    private val logoutInProgress = AtomicBoolean(false)

    /**
     * Create UserAgent
     */
    constructor(clientContext: PlatformClientContext?, dependencies: List<String>) : super(
        clientContext!!, dependencies
    )

    /**
     * Makes the inherited repository public; the getter returns super's value unchanged.
     */
    public override val agentRepository: AgentRepository
        get() = super.agentRepository

    /**
     * super.initialize runs first, then userManager is built from platformClientContext,
     * mainHandler and the given repository; building ngpRequest reaches mslAgent through the
     * agentRepository property, not the parameter.
     */
    override fun initialize(agentRepository: AgentRepository) {
        super.initialize(agentRepository)
        userManager = ExtLogger(
            platformClientContext(),
            mainHandler,
            agentRepository
        )
        ngpRequest = Request(context, mslAgent)
    }

    override fun onInitialized(status: Status) {
        Log.d(TAG, "Initialization was success: " + status.isSucceeded())
        // Completion is reported before the prefetch check. The prefetch runs only when the MSL
        // agent holds no credentials for the current profile guid.
        initCompleted(status)
        if (!mslAgent.hasCredentials(currentProfileGuid)) {
            ngpRequest!!.prefetch()
        }
    }

    /**
     * Callers from Java must handle the declared org.json.JSONException.
     */
    @Throws(org.json.JSONException::class)
    override fun onServicesCreated() {
        sSOTokenManager = EventSender(
            context,
            agentRepository
        )
        com.netflix.mediaclient.b.Request.ResourceLocationType.JSONException(
            context,
            deviceAuthAgent.deviceId()
        )
        // Needs userManager, so initialize must already have run; profiles whose credentials are
        // missing are dropped before the web callback is bound.
        userManager.clearProfileWithoutCredentials()
        com.netflix.mediaclient.service.user.a.NetworkError.create(
            agentRepository,
            userManager
        )
            .bind(this)
    }

    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        // Ignores tokens StringUtils.isNotEmpty rejects, and does nothing when no profile is
        // current; otherwise the token is written into the profile and persisted through
        // updateProfile.
        if (StringUtils.isNotEmpty(renewedGamerAccessToken)) {
            val profile = currentProfile
            if (profile != null) {
                Log.i(TAG, "onGamerAccessTokenRenewed updating gamerAccessToken")
                profile.gamerAccessToken = renewedGamerAccessToken
                userManager.updateProfile(profile)
            }
        }
    }

    override fun startSsoFlow() {
        // The timestamp is saved before the SSO check, so the disabled-SSO branch also records it.
        PreferenceUtils.putLongPref(
            context,
            "pref_ngp_logout_serviced_time",
            System.currentTimeMillis()
        )
        PreferenceUtils.savePrefs(context)
        val ssoConfigProvider =
            agentRepository.getAgent(
                SsoConfigProvider::class.java
            )!!
        if (ssoConfigProvider.isSsoDisabled()) {
            Log.i(TAG, "startSsoFlow sso flow disabled.")
            platformClientContext().gameUi().showLoginPasswordUi()
            return
        }
        // ServerError runs the SSO login; its status goes to ssoLoginComplete, which picks the
        // next screen.
        val handleSsoLoginResult = ServerError(
            mainHandler,
            this,
            mslAgent,
            agentRepository.ngpStoreApi()
        )

        handleSsoLoginResult.startLogin { status: Status -> ssoLoginComplete(this, status) }
    }

    /**
     * Kicks off check to see if we've already logged out on a different app
     *
     */
    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        val ssoConfigProvider =
            agentRepository.getAgent(
                SsoConfigProvider::class.java
            )!!
        // When shared logout is disabled the callback receives false at once on the caller's
        // thread; otherwise the answer is posted through mainHandler after the store read.
        if (ssoConfigProvider.isSharedLogoutDisabled()) {
            Log.i(TAG, "performSharedLogoutCheck:: disabled")
            callback.onSharedLogoutCheckDone(false)
            return
        }
        agentRepository.ngpStoreApi()
            .readLogoutStore(object :
                NgpStoreApi.NoConnectionError<NgpStoreApi.LogoutStoreBlob> {
                override fun isResponseValid(logoutStoreBlob: NgpStoreApi.LogoutStoreBlob?): Boolean {
                    // A blob counts only when present and written by a different package, so a
                    // logout this app recorded itself is not treated as one from another app.
                    return logoutStoreBlob != null && context.packageName != logoutStoreBlob.writer
                }

                override fun onNgpStoreReadDone(logoutStoreBlob: NgpStoreApi.LogoutStoreBlob?) {
                    val checkResult: Boolean
                    // start.loggedOutSinceSignIn decides the outcome from the context and the
                    // blob, which may be null here.
                    if (start.loggedOutSinceSignIn(context, logoutStoreBlob)) {
                        checkResult = true
                    } else {
                        Log.i(
                            TAG,
                            context.packageName + " onNgpStoreReadDone logoutStore is null"
                        )
                        checkResult = false
                    }
                    start.postSharedLogoutCheckDone(mainHandler, checkResult, callback)
                }
            })
    }

    /**
     * Calls service to authenticate user with given credential
     *
     * @param loginParams
     */
    override fun loginUser(
        loginParams: LoginParams,
        callback: UserAgentCallback
    ) {
        Log.d(TAG, "loginUser activateAccByEmailPassword")
        // Same timestamp write as in startSsoFlow.
        PreferenceUtils.putLongPref(
            context,
            "pref_ngp_logout_serviced_time",
            System.currentTimeMillis()
        )
        PreferenceUtils.savePrefs(context)
        // Clears a flag that a logout still in flight may have left set, so later logouts are not
        // refused.
        logoutInProgress.set(false)
        // The workflow reports its status through onPasswordLoginComplete, which also notifies
        // listeners on success.
        val loginPasswordAndProfileWithMslWorkflow =
            values(
                mainHandler,
                this,
                mslAgent
            )
        loginPasswordAndProfileWithMslWorkflow.login(
            loginParams,
            values.ParseError { status ->
                onPasswordLoginComplete(
                    this,
                    callback,
                    status
                )
            }
        )
    }

    fun setDeleteUserData(value: Boolean) {
        // One-shot flag consumed by oneTimeDeleteUserData.
        deleteUserData = value
    }

    override fun addListener(listener: UserStatusListener) {
        userStatusListeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    override fun oneTimeDeleteUserData(): Boolean {
        // Returns the flag and clears it: after setDeleteUserData(true), the first call returns
        // true and later calls false until the flag is set again.
        val tmp = deleteUserData
        if (tmp) {
            deleteUserData = false
        }
        return tmp
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        ngpRequest!!.configuration(callback)
    }

    /**
     * Empty body: the requested language is not stored, and getCurrentAppLanguage does not read
     * it.
     */
    override fun setPreferredLanguage(language: String?) {}
    override fun getCurrentAppLanguage(): String {
        val profile = userManager.currentProfile()
        // Prefers the current profile's primary language when non-empty; with no profile, or an
        // empty language, it falls back to the language tag of UserLocaleRepository's app locale.
        // A profile with "fr" yields "fr".
        return if (profile != null && StringUtils.isNotEmpty(profile.getPrimaryLanguage())) {
            profile.getPrimaryLanguage()!!
        } else UserLocaleRepository.getInstance(this.context)
            .appLocale().languageTag()
    }

    override fun getCurrentProfile(): UserProfile? = userManager.currentProfile()
    override fun getCurrentProfileGuid(): String? {
        // Null when no profile is current, otherwise that profile's guid.
        return if (userManager.currentProfile() == null) null else userManager.currentProfile()!!
            .getProfileGuid()
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry =
        userManager.credentialRegistry() as MSLUserCredentialRegistry
    override fun isCurrentProfileActivated(): Boolean = userManager.isCurrentProfileActivated()
    override fun getUserState(): UserAgent.UserState =
        userManager.userState()
    override fun getAllProfiles(): Array<UserProfile>? {
        // Null when userManager has no profile list; otherwise the list is copied into a new
        // array.
        return userManager.allProfiles()?.toTypedArray()
    }

    override fun selectProfile(
        profileId: String?,
        pin: String?,
        selectProfileCallback: UserAgentCallback?
    ) {
        Log.d(TAG, "selectProfile $profileId")
        // A connected or connecting network selects the VolleyError workflow, and no connection
        // selects the eventAdded workflow; both receive the same handler, agents and arguments.
        if (com.netflix.mediaclient.util.values.isConnectedOrConnecting(this.context)) {
            VolleyError(
                mainHandler,
                this,
                mslAgent,
                loggingAgent
            ).selectProfile(profileId, pin, selectProfileCallback)
        } else {
            eventAdded(
                mainHandler,
                this,
                mslAgent,
                loggingAgent
            ).selectProfile(profileId, pin, selectProfileCallback)
        }
    }

    override fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.d(TAG, "refreshProfiles")
        // Each call builds a new RefreshAccountWorkflow over this agent.
        RefreshAccountWorkflow(this).refresh(callback, false)
    }

    /**
     * Returns true, after completing the callback, when the logout should not go ahead
     *
     * @param callback
     */
    @Synchronized
    private fun shouldSkipLogout(callback: UserAgentCallback?): Boolean {
        // Checks run in order: not initialized gives NOT_INITIALIZED, already signed out gives OK,
        // and a logout in progress gives OK. Each rejection completes the callback before
        // returning true. Only the third check touches the flag.
        if (!serviceReady) {
            Log.w(TAG, "Can't log user out because agent has not been initialized!")
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        CommonStatus.NOT_INITIALIZED.getStatusCode().getError()
                            .toString(),
                        CommonStatus.NOT_INITIALIZED.getStatusCode().name,
                        null,
                        null,
                        null
                    )
                )
            )
            callback?.onLogoutComplete(CommonStatus.NOT_INITIALIZED, null)
            return true
        }
        // do not try to logout if user is already logged out
        if (!isUserLoggedIn) {
            Log.w(TAG, "User is already signed out")
            callback?.onLogoutComplete(CommonStatus.OK, null)
            return true
        }
        // check if logout is in progress already
        val inProgress = logoutInProgress.getAndSet(true)
        if (inProgress) {
            Log.w(
                TAG,
                "Logout is in progress... No need to try new one before we complete current request"
            )
            callback?.onLogoutComplete(CommonStatus.OK, null)
            return true
        }
        return false
    }

    override fun requestMslLogout() {
        // The SSO token is deleted before the skip check, so it is removed even when the logout is
        // then skipped.
        sSOTokenManager.deleteSsoToken("requestMslLogout")
        Log.d(TAG, "performMslLogout")
        if (shouldSkipLogout(null)) {
            return
        }
        LogoutReasonRecorder.recordLogoutReason(UserAgent.LogoutReason.MSL.getCode())
        `JSONException$5`(
            getMSLUserCredentialRegistry().JSONException(),
            null,
            userManager.credentialRegistry() as MSLUserCredentialRegistry
        )
        // The in-progress flag is cleared once the request is done.
        LogoutRequest(graphQLRepository(), LogoutRequest.NoConnectionError { _, _ -> logoutInProgress.set(false) }).send()
        Log.d(
            TAG,
            "Logout is required by backend, not waiting for logout response"
        )
        // Local data is cleared without waiting for the backend, while logoutInProgress stays set
        // until the response arrives.
        onLoggedOut(UserAgent.LogoutReason.MSL)
    }

    @Synchronized
    override fun requestNgpAccessLogout(
        logoutReason: UserAgent.LogoutReason,
        callback: UserAgentCallback?
    ) {
        // Like the other synchronized entry points here, this holds the agent's monitor while the
        // logout request is started.
        performLogout(logoutReason, callback)
    }

    @Synchronized
    override fun requestSharedLogout() {
        val ssoConfigProvider =
            agentRepository.getAgent(
                SsoConfigProvider::class.java
            )!!
        // When disabled, no logout happens and no caller is told.
        if (ssoConfigProvider.isSharedLogoutDisabled()) {
            Log.i(TAG, "requestSharedLogout disabled")
            return
        }
        performLogout(UserAgent.LogoutReason.SharedLogout, null)
    }

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performLogout(UserAgent.LogoutReason.UserInitiated, callback)
    }

    /**
     * Sends the logout request to the backend and clears user data once it is done
     *
     * @param reason
     * @param callback
     */
    @Synchronized
    private fun performLogout(
        reason: UserAgent.LogoutReason,
        callback: UserAgentCallback?
    ) {
        Log.d(TAG, "logoutUser: logoutReason=$reason")
        // The SSO token is kept for shared logout
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            Log.d(TAG, "$agentName performClientLogout: deleteSsoToken")
            sSOTokenManager.deleteSsoToken("performClientLogout")
        }
        if (shouldSkipLogout(callback)) {
            return
        }
        LogoutReasonRecorder.recordLogoutReason(reason.getCode())
        `JSONException$5`(
            getMSLUserCredentialRegistry().JSONException(),
            null,
            userManager.credentialRegistry() as MSLUserCredentialRegistry
        )
        // Unlike requestMslLogout, local clearing waits for the backend reply. It runs whether or
        // not the reply succeeded, and the callback then receives OK in both cases.
        LogoutRequest(
            graphQLRepository(),
            LogoutRequest.NoConnectionError { message: String?, res: Status ->
                logoutInProgress.set(false)
                if (res.isSucceeded()) {
                    Log.d(
                        TAG,
                        "Logout was user initiated and it was successfully registered with backend, clear user data..."
                    )
                } else {
                    Log.w(
                        TAG,
                        "Logout was user initiated and it was NOT successfully registered with backend, clear user data..."
                    )
                }
                onLoggedOut(reason)
                notifyLogout(this, CommonStatus.OK, null, callback)
            }
        )
            .send()
    }

    private fun reinitLogging() {
        // When this check is true, reinit runs inline and any exception propagates to the logout
        // path; otherwise reinitLogger is posted to mainHandler, where failures are caught and
        // logged.
        if (ThreadUtils.NoConnectionError()) {
            loggingAgent.reinit()
        } else {
            // otherwise re-init on the handler's thread
            mainHandler.post { reinitLogger(this) }
        }
    }

    private fun onLoggedOut(reason: UserAgent.LogoutReason) {
        // Local sign-out steps: event, logging reinit, locale, user data, MSL credentials,
        // optional offline token, save and menu reset. Listeners are notified last, after all of
        // these have run.
        Logger.INSTANCE.logEvent(SignedOut())

        reinitLogging()
        UserLocaleRepository.getInstance(this.context).clear()
        userManager.clearUserData(reason)
        mslAgent.clearCredentials()
        // That agent may be absent; then the offline-token step is skipped.
        agentRepository.getAgent(
            com.netflix.nfgsdk.internal.h.NoConnectionError::class.java
        )?.let {
                Log.d(
                    TAG,
                    "doLogout clearing offline token"
                )
                it.clearOfflineToken()
            }
        userManager.save()
        GamesMenuPopupWindow.reset()
        reinitForVppa.notifyLogout(mainHandler, userStatusListeners, reason)
    }

    fun saveUser() {
        userManager.save()
    }

    override fun isUserLoggedIn(): Boolean =
        userManager.userState() != UserAgent.UserState.NotSignedIn
    override fun name(): String = "user"

    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val credentialsHelper = mslAgent
        // Returns null for an empty profileId or when the MSL agent has no credentials for it;
        // otherwise a new registry for that id.
        return if (StringUtils.isEmpty(profileId)) {
            null
        } else if (credentialsHelper.hasCredentials(profileId)) {
            Log.e(
                "CredentialsHelper",
                "MSL store know for profile %s",
                profileId
            )
            `JSONException$4`(profileId)
        } else {
            Log.d(
                "CredentialsHelper",
                "MSL store does not know for profile %s",
                profileId
            )
            null
        }
    }

    companion object {
        private const val TAG = "nf_userAgent"

        private fun notifyLogout(
            logoutImpl: UserAgentImpl,
            status: Status,
            msg: String?,
            callback: UserAgentCallback?
        ) {
            // Only forwards status and message to the callback when one was given; logoutImpl is
            // not read.
            callback?.onLogoutComplete(status, msg)
        }

        /**
         * Handles the result of the password login.
         * @param res
         */
        private fun onPasswordLoginComplete(
            userAgentImpl: UserAgentImpl,
            callback: UserAgentCallback,
            res: Status
        ) {
            Log.d(TAG, "onPasswordLoginComplete status=$res")
            // The login result is posted to the callback first. Listeners hear of the login only
            // when the status succeeded and an account owner exists.
            start.notifyLoginComplete(
                userAgentImpl.mainHandler, res,
                userAgentImpl.userManager.accountOwner(), callback
            )
            if (res.isSucceeded() && userAgentImpl.userManager.accountOwner() != null) {
                reinitForVppa.notifyLogin(
                    userAgentImpl.mainHandler,
                    userAgentImpl.userStatusListeners
                )
            }
        }

        private fun ssoLoginComplete(userAgentImpl: UserAgentImpl, res: Status) {
            Log.d(TAG, "onSsoLoginComplete $res")
            // Success opens the profile gate. The three SSO-token failure codes fall back to the
            // password screen, and any other failure opens the error activity for that status.
            if (res.isSucceeded()) {
                userAgentImpl.platformClientContext().gameUi().showProfileGate(ProfileGateReason.ssoTokenSignIn)
            } else if (res.getStatusCode() === StatusCode.SIGNIN_NO_SSO_TOKEN || res.getStatusCode() === StatusCode.CONSUME_SSO_TOKEN_FAILURE || res.getStatusCode() === StatusCode.CONSUME_SSO_TOKEN_INVALID) {
                userAgentImpl.platformClientContext().gameUi().showLoginPasswordUi()
            } else {
                userAgentImpl.platformClientContext().gameUi().launchErrorActivityForStatus(res)
            }
        }

        private fun reinitLogger(userAgent: UserAgentImpl) {
            // Catches every Throwable, so a failed reinit only logs and does not propagate out of
            // the posted runnable.
            try {
                userAgent.loggingAgent.reinit()
            } catch (t: Throwable) {
                Log.d(
                    TAG,
                    t,
                    "Failed log re-init!"
                )
            }
        }
    }
}
