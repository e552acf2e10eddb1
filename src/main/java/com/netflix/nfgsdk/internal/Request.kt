/*
 * Gives a game its single entry point into the SDK. Constructing Request with a non-null context
 * builds one ResourceLocationType, which serves as the NetflixSdk, and the component getters
 * create messaging, cloud save, player identity, stats and leaderboards from it on first use and
 * then cache them. ResourceLocationType's init starts crash reporting, reads a manifest flag that
 * can turn logging off, applies test preferences when a test flag is set, and obtains the
 * NetflixPlatform and event dispatcher. checkUserAuth must run before anything that needs
 * userAgent or gameSession: it registers an initialization listener and starts the platform, and
 * on success the callback stores the user agent, the session and the initial state, then runs the
 * auth check. Later logouts and profile changes recompute the SDK state and push it to every
 * registered handler through the event dispatcher.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.cl.Logger
import com.netflix.cl.model.context.game.GameTextLocale
import com.netflix.cl.model.event.discrete.game.PlayerStateRequested
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.deviceauth.a.eventAdded
import com.netflix.mediaclient.service.e.ParseError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.values
import com.netflix.mediaclient.ui.NetflixActivityStateManager

import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

class Request(context: Context?) : NetflixSdkComponents {
    /**
     * Each component field is volatile so that the lock-free first read in its getter sees a value
     * that another thread assigned inside the synchronized block.
     */
    @Volatile private var messaging: NetflixMessaging? = null
    @Volatile private var playerIdentity: NetflixPlayerIdentity? = null
    @Volatile private var stats: Stats? = null
    @Volatile private var leaderboards: Leaderboards? = null
    @Volatile private var cloudSave: CloudSave? = null
    /**
     * Assigned once in init and never reassigned; every component factory and every handler
     * registration goes through this one instance.
     */
    private val sdk: ResourceLocationType

    override fun getNetflixSdk(): NetflixSdk {
        return sdk
    }

    /**
     * Handlers join the shared event dispatcher, so they receive the states dispatched after any
     * later logout or profile change.
     */
    override fun registerEventReceiver(handler: NetflixSdkEventHandler) {
        Log.i("nf_GameSdkProvider", "registerEventReceiver")
        sdk.registerHandler(handler)
    }

    override fun getNetflixMessaging(): NetflixMessaging {
        // Double-checked locking: once the field is set, the fast path skips the lock. Inside the
        // lock the null test is repeated, so threads that both pass the first check still create
        // only one instance, even though sdk.messaging() builds a new object on every call.
        if (messaging != null) {
            return messaging!!
        }
        synchronized(this) {
            if (messaging == null) {
                messaging = sdk.messaging()
            }
        }
        return messaging!!
    }

    /**
     * Same double-checked pattern as getNetflixMessaging; all five getters lock on this, so they
     * share one monitor.
     */
    override fun getCloudSave(): CloudSave {
        if (cloudSave != null) {
            return cloudSave!!
        }
        synchronized(this) {
            if (cloudSave == null) {
                cloudSave = sdk.cloudSave()
            }
        }
        return cloudSave!!
    }

    /**
     * Same double-checked pattern; the first caller's instance is the one every later caller gets.
     */
    override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity {
        if (playerIdentity != null) {
            return playerIdentity!!
        }
        synchronized(this) {
            if (playerIdentity == null) {
                playerIdentity = sdk.playerIdentity()
            }
        }
        return playerIdentity!!
    }

    /**
     * Same double-checked pattern around sdk.stats().
     */
    override fun getStats(): Stats {
        if (stats != null) {
            return stats!!
        }
        synchronized(this) {
            if (stats == null) {
                stats = sdk.stats()
            }
        }
        return stats!!
    }

    /**
     * Same double-checked pattern around sdk.leaderboards().
     */
    override fun getLeaderboards(): Leaderboards {
        if (leaderboards != null) {
            return leaderboards!!
        }
        synchronized(this) {
            if (leaderboards == null) {
                leaderboards = sdk.leaderboards()
            }
        }
        return leaderboards!!
    }


    /**
     * Implements NetflixSdk on top of the platform. It holds the user agent and game session once
     * initialization reports success, and it dispatches state changes through eventDispatcher.
     */
    class ResourceLocationType(gameAppContext: GameAppContext) : NetflixSdk {

        val gameAppContext: GameAppContext
        val netflixPlatform: NetflixPlatform
        /**
         * Null until the initialization callback registered in checkUserAuth fires. onAuthRequired
         * dereferences it with !! and onUserState checks it with require, so both depend on that
         * order.
         */
        private var userAgent: UserAgent? = null
        /**
         * Fetched from the agent repository at the same moment as userAgent. While it is null,
         * gameSessionId returns null and onProfileChange skips starting a session.
         */
        private var gameSession: com.netflix.nfgsdk.internal.h.NoConnectionError? = null
        private val eventDispatcher: NoConnectionError
        /**
         * The last computed state; every recomputation passes the previous value into nextState,
         * starting from NetflixSdkState(null, null) set in init.
         */
        private var sdkState: NetflixSdkState
        /**
         * Makes onUserAgentReady compute the initial state and add the user status listener only
         * once, even if initialization succeeds more than once.
         */
        private var needsInitialState = true

        fun netflixPlatform(): NetflixPlatform = netflixPlatform

        fun gameAppContext(): GameAppContext = gameAppContext

        override fun getSdkVersion(): String {
            return "0.11.5+331.0954a4ba"
        }

        override fun getCrashReporterConfig(): CrashReporterConfig {
            // Reads the config from the shared crash-reporting singleton, using the context
            // current at the time of the call.
            return ParseError.JSONException.getInstance().crashReporterConfig(appContext)
        }

        /**
         * Each of these factories builds a fresh instance on every call; Request's getters cache
         * the result so one instance exists per Request.
         */
        fun cloudSave(): CloudSave {
            return com.netflix.nfgsdk.internal.cloudsave.AuthFailureError(
                    com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError.CloudSaveLogger,
                    this
            )
        }

        fun leaderboards(): Leaderboards {
            return com.netflix.nfgsdk.internal.leaderboard.JSONException(
                    com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardLogger,
                    this
            )
        }

        fun stats(): Stats {
            return com.netflix.nfgsdk.internal.stats.AuthFailureError(
                    com.netflix.nfgsdk.internal.stats.a.AuthFailureError.JSONException,
                    this
            )
        }

        /**
         * Player identity and messaging both take their clients from the object built from
         * appContext, passing no reference to this SDK in the identity case.
         */
        fun playerIdentity(): NetflixPlayerIdentity {
            return com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl(
                    com.netflix.games.ParseError.NoConnectionError.JSONException(appContext).playerClient()
            )
        }

        fun messaging(): NetflixMessaging {
            return com.netflix.nfgsdk.internal.i.NetworkError(
                    this,
                    com.netflix.games.ParseError.NoConnectionError.JSONException(appContext)
                            .messagingClient(), com.netflix.msl.io.NoConnectionError()
            )
        }

        companion object {
            /**
             * Filled by initDecryptTable when the companion is first loaded; decrypt reads both
             * fields.
             */
            private var decryptKey: Long = 0
            private var decryptTable = charArrayOf()

            init {
                initDecryptTable()
            }

            private fun initDecryptTable() {
                decryptTable = charArrayOf(
                        'm',
                        '\u4fb5',
                        '\u9fd3',
                        '\uef03',
                        '\u3f21',
                        '\u8f77',
                        '\ude85'
                )
                decryptKey = -5830389530715729968L
            }

            /**
             * Returns null instead of throwing if a put fails, so the test handler then sends the
             * onUserStateChange event with a null payload.
             */
            private fun stateToJson(netflixSdkState: NetflixSdkState): JSONObject? {
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject()
                    jsonObject.put("currentProfile", netflixSdkState.currentProfile)
                    jsonObject.put("previousProfile", netflixSdkState.previousProfile)
                } catch (e1: org.json.JSONException) {
                    jsonObject = null
                }
                return jsonObject
            }

            private fun attachLogger(context: Context) {
                com.netflix.mediaclient.service.logging.Request.attach(
                        com.netflix.mediaclient.util.NetworkError.NetworkError,
                        com.netflix.mediaclient.service.logging.a.JSONException(
                                context
                        )
                )
            }

            /**
             * Builds a string of len chars from decryptTable starting at start: char i is
             * table[start + i] XOR (i * decryptKey) XOR key, narrowed to a Char, so for i = 0 the
             * middle term is zero. The loop counter is a static field of another class rather than
             * a local, so the whole loop runs inside a lock on that class's object to keep
             * concurrent calls from sharing the counter mid-loop.
             */
            private fun decrypt(start: Int, len: Int, key: Char): String {
                synchronized(com.e.b.ParseError.AuthFailureError) {
                    val charArray = CharArray(len)
                    com.e.b.ParseError.NoConnectionError = 0
                    while (com.e.b.ParseError.NoConnectionError < len) {
                        charArray[com.e.b.ParseError.NoConnectionError] =
                                (decryptTable[com.e.b.ParseError.NoConnectionError + start].code.toLong() xor
                                        (com.e.b.ParseError.NoConnectionError * decryptKey) xor
                                        key.code.toLong()).toInt().toChar()
                        com.e.b.ParseError.NoConnectionError++
                    }
                    val string = String(charArray)
                    return string
                }
            }
        }

        /**
         * The first call logs a null session id, because gameSession is only fetched inside the
         * callback below. The listener is added before start(), and its success branch stores the
         * user agent before the auth check that needs it.
         */
        override fun checkUserAuth(activity: Activity) {
            Log.i("nf_nfgSdk", "checkUserAuth " + gameSessionId())
            Logger.INSTANCE.logEvent(PlayerStateRequested(gameSessionId()))
            NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity)
            netflixPlatform.agentRepository().playerVisibility().follow(activity)
            netflixPlatform.addInitializationListener(object : values {
                override fun JSONException(userAgent: UserAgent) {
                    Log.i("nf_nfgSdk", "onInitialized")
                    onUserAgentReady(userAgent)
                    // If the activity has been destroyed by the time initialization finishes, the
                    // auth check and deep-link handling are skipped, but the user agent and
                    // session have already been stored.
                    if (eventAdded.JSONException(activity)) {
                        Log.d("nf_nfgSdk", "doAuthCheck:: abort, activity $activity destroyed...")
                        return
                    }
                    onAuthRequired(`Request$ResourceLocationType$AuthFailureError$NetworkError`(this@ResourceLocationType))
                    //Handle IntentData
                    com.netflix.nfgsdk.internal.NetworkError.addDeepLinkContext(activity.intent)
                }

                override fun JSONException(status: Status) {
                    Log.i("nf_nfgSdk", "onInitializationFailed")
                    // On failure userAgent stays null, so later calls that need it will fail until
                    // a successful initialization.
                    gameAppContext.gameUi().onSdkInitFailed(status)
                }
            })
            netflixPlatform.start()
        }

        /**
         * Chooses the authenticator by connectivity: a connected device uses ServerError and an
         * offline one uses valueOf, both given the same context, platform, agent and session.
         * Throws NullPointerException through !! if userAgent or gameSession is not yet set, or if
         * the callback is null.
         */
        fun onAuthRequired(callback: AuthFailureError.AuthFailureError_2?) {
            val context = appContext
            val appContext = gameAppContext
            val platform = netflixPlatform
            val agent = userAgent!!
            val session = gameSession!!
            val authenticator: AuthFailureError = if (com.netflix.mediaclient.util.values.isConnected(context)) {
                ServerError(context, appContext, platform, agent, session)
            } else {
                valueOf(context, appContext, platform, agent, session)
            }
            authenticator.checkAuth(callback!!)
        }

        private fun onUserAgentReady(userAgent: UserAgent) {
            this.userAgent = userAgent
            gameSession =
                    netflixPlatform.agentRepository().getAgent(com.netflix.nfgsdk.internal.h.NoConnectionError::class.java)
            if (needsInitialState) {
                needsInitialState = false
                // The initial state is computed here but not dispatched; only later status events
                // call onUserState, which both recomputes and dispatches.
                sdkState = com.netflix.nfgsdk.internal.NetworkError.nextState(userAgent, sdkState)
                userAgent.addListener(userStatusListener())
            }
        }

        override fun showNetflixAccessButton(activity: Activity) {
            Log.i("nf_nfgSdk", "showNetflixAccessButton activity=$activity")
            // Always shows the menu at position 2 through showNetflixMenu.
            showNetflixMenu(activity, 2)
        }

        override fun hideNetflixAccessButton(activity: Activity) {
            Log.i("nf_nfgSdk", "hideNetflixAccessButton activity=$activity")
            hideNetflixMenu(activity)
        }

        override fun leaveBreadcrumb(message: String?) {
            // The null check names the parameter with a string that decrypt builds from the whole
            // seven-entry table: Color.blue(0) + 7 gives the length 7, and the start and key come
            // from TextUtils and the touch slop.
            Intrinsics.checkNotNullParameter(
                    message,
                    decrypt(
                            TextUtils.indexOf("", "", 0, 0),
                            Color.blue(0) + 7,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    ).intern()
            )
            ParseError.JSONException.getInstance().leaveBreadcrumb(message!!)
        }

        override fun logHandledException(throwable: Throwable) {
            ParseError.JSONException.getInstance().logHandledException(throwable)
            // The exception goes both to the crash-reporting singleton and to the logging layer.
            com.netflix.mediaclient.service.logging.Request.logHandledException(throwable)
        }

        override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
            // Only IllegalArgumentException from building the event is caught; in that case
            // nothing is logged to Logger and the error message is written to the log instead.
            try {
                val event =
                        com.netflix.nfgsdk.internal.f.NetworkError.NoConnectionError.clEvent(
                                clTypeName,
                                eventDataJson
                        )
                Logger.INSTANCE.logEvent(event)
                Log.i(
                        "nf_nfgSdk",
                        "sendCLEvent $clTypeName json : $eventDataJson"
                )
            } catch (e: IllegalArgumentException) {
                Log.e("nf_nfgSdk", e.message!!)
            }
        }

        override fun logInGameEvent(inGameEvent: InGameEvent) {
            try {
                val event =
                        com.netflix.nfgsdk.internal.f.NetworkError.NoConnectionError.inGameEvent(
                                inGameEvent
                        )
                Logger.INSTANCE.logEvent(event)
                Log.i(
                        "nf_nfgSdk",
                        "logInGameEvent ${inGameEvent.name} class: $inGameEvent"
                )
            } catch (e: IllegalArgumentException) {
                Log.e("nf_nfgSdk", e.message!!)
            }
        }

        /**
         * Joins the non-null parts with underscores. For example, language "en", country "US" and
         * a null variant give "en_US"; a country alone gives "US" with no leading underscore; a
         * null locale gives an empty string. The result is added to the logger as a GameTextLocale
         * context.
         */
        override fun setLocale(locale: Locale?) {
            Log.i(
                    "nf_nfgSdk",
                    "setLocale ${locale?.language}"
            )
            val logger = Logger.INSTANCE
            val cLocale =
                    if (locale === null) {
                        ""
                    } else {
                        val builder = StringBuilder()
                        var hasPart = false

                        locale.language?.let {
                            builder.append(it)
                            hasPart = true
                        }

                        locale.country?.let {
                            if (hasPart) {
                                builder.append("_")
                            }

                            builder.append(it)
                            hasPart = true
                        }

                        locale.variant?.let {
                            if (hasPart) {
                                builder.append("_")
                            }

                            builder.append(it)
                        }

                        builder.toString()
                    }
            logger.addContext(GameTextLocale(cLocale))
        }

        override fun hideNetflixMenu(activity: Activity) {
            Log.i("nf_nfgSdk", "hideNetflixMenu activity=$activity")
            // Notifies the activity state manager through onCheckUserAuth before touching the
            // menu, as showNetflixMenu and checkUserAuth also do.
            NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity)
            gameAppContext.gameUi().hideNetflixMenu()
        }

        /**
         * Called only from init when the test flag is set. It forwards each SDK event to sendEvent
         * by name, attaching the state as JSON only for onUserStateChange.
         */
        private fun registerTestHandler() {
            val receiver: NetflixSdkEventHandler =
                    object : NetflixSdkEventHandler {
                        override fun onUserStateChange(sdkState: NetflixSdkState) {
                            Log.d(
                                    "nf_nfgSdk",
                                    "automation test handler received onUserStateChange"
                            )
                            com.netflix.nfgsdk.internal.e.JSONException.NoConnectionError.sendEvent(
                                    appContext,
                                    "onUserStateChange",
                                    stateToJson(sdkState)
                            )
                        }

                        override fun onNetflixUiVisible() {
                            Log.d(
                                    "nf_nfgSdk",
                                    "automation test handler received onNetflixUiVisible"
                            )
                            com.netflix.nfgsdk.internal.e.JSONException.NoConnectionError.sendEvent(
                                    appContext,
                                    "onNetflixUiVisible",
                                    null
                            )
                        }

                        override fun onNetflixUiHidden() {
                            Log.d(
                                    "nf_nfgSdk",
                                    "automation test handler received onNetflixUiHidden"
                            )
                            com.netflix.nfgsdk.internal.e.JSONException.NoConnectionError.sendEvent(
                                    appContext,
                                    "onNetflixUiHidden",
                                    null
                            )
                        }
                    }
            Log.d("nf_nfgSdk", "register testEventHandler")
            registerHandler(receiver)
        }

        /**
         * Resolved through gameAppContext on every access rather than stored.
         */
        private val appContext: Context
            get() = gameAppContext.context()

        private fun gameSessionId(): String? {
            val session = gameSession ?: return null
            return session.sessionId()
        }

        /**
         * Throws IllegalArgumentException from require if userAgent is not yet set. Otherwise it
         * recomputes the state from the previous one and dispatches it to every registered
         * handler.
         */
        private fun onUserState(reason: String) {
            Log.i(
                    "nf_nfgSdk",
                    "onSdkReady send onUserStateChange - reason=$reason"
            )
            require(userAgent != null) { "You should never call this before userAgent init" }
            sdkState = com.netflix.nfgsdk.internal.NetworkError.nextState(userAgent!!, sdkState)
            eventDispatcher.onUserStateChange(sdkState)
        }

        private fun userStatusListener(): UserStatusListener {
            val listener = object : UserStatusListener {
                override fun onLogin() {
                }

                override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                    // Hiding the menu may throw; the error is logged and swallowed so that the
                    // state decision below still runs.
                    try {
                        gameAppContext.gameUi().hideNetflixMenu()
                    } catch (th: Throwable) {
                        Log.d("nf_nfgSdk", th, "Failed hideNetflixMenu!")
                    }
                    // An MSL logout while the player is not visible is not reported to handlers;
                    // any other reason, or an MSL logout while the player is visible, dispatches a
                    // new state.
                    if (logoutReason == UserAgent.LogoutReason.MSL && !netflixPlatform.agentRepository()
                                    .playerVisibility().isPlayerVisible()
                    ) {
                        Log.i("nf_nfgSdk", "onLogout not sending logoutReason=$logoutReason")
                    } else {
                        onUserState("OnLogout $logoutReason")
                    }
                }

                // A failed profile change does nothing. A successful one dispatches the new state
                // first and then, if a session exists, starts it with a null argument.
                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        onUserState("onProfileChange")
                        val session = gameSession
                        (session ?: return).startSession(null)
                    }
                }
            }
            return listener
        }

        override fun showNetflixMenu(activity: Activity, menuPosition: Int) {
            Log.i(
                    "nf_nfgSdk",
                    "showNetflixUi activity=$activity location=$menuPosition"
            )
            NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity)
            // Passes userAgent as is, which is still null if initialization has not completed.
            gameAppContext.gameUi().createMenuView(userAgent, activity, menuPosition)
        }

        fun registerHandler(sdkEventHandler: NetflixSdkEventHandler) {
            eventDispatcher.addHandler(sdkEventHandler)
        }

        init {
            this.gameAppContext = gameAppContext
            val configurator =
                    ParseError.JSONException.getInstance()
            configurator.start(
                    this.gameAppContext.context(),
                    this.gameAppContext.versionName()
            )

            // A NameNotFoundException for the package disables logging in the same two steps as
            // the ngpDisableLogs manifest flag.
            try {
                val metadata = this.gameAppContext.context().packageManager
                        .getApplicationInfo(
                                this.gameAppContext.packageName(),
                                PackageManager.GET_META_DATA
                        ).metaData
                if (metadata != null && metadata.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                    Log.disable()
                    com.netflix.mediaclient.util.NetworkError.ServerError()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                Log.disable()
                com.netflix.mediaclient.util.NetworkError.ServerError()
            }

            Log.i(
                    "nf_nfgSdk",
                    "ngp_user_ver=${getSdkVersion()}"
            )
            Log.d(
                    "nf_nfgSdk",
                    "Logging test preferences at NetflixSdkImpl constructor()"
            )
            // Test preferences are always logged, but the same flag checked below decides whether
            // they are applied and whether the test handler is registered.
            com.netflix.nfgsdk.internal.JSONException.NoConnectionError_3.logTestPreferences(
                    this.gameAppContext.context()
            )
            if (com.netflix.mediaclient.util.NetworkError.NetworkError) {
                com.netflix.nfgsdk.internal.JSONException.NoConnectionError_3.applyTestPreferences(this.gameAppContext.context())
            }

            attachLogger(this.gameAppContext.context())
            // netflixPlatform and eventDispatcher are assigned only here, so the init steps above
            // must not use them.
            netflixPlatform = com.netflix.games.ParseError.NoConnectionError.JSONException(
                            appContext
                    )
                    .delegate().platform
            // The dispatcher is built on the platform just obtained, and registerHandler adds
            // handlers to it.
            eventDispatcher = NoConnectionError(netflixPlatform)

            //Initial values
            sdkState = NetflixSdkState(null, null)
            if (com.netflix.mediaclient.util.NetworkError.NetworkError) {
                registerTestHandler()
            }

            Log.d(
                    "nf_nfgSdk",
                    "NetflixSdkImpl constructor done"
            )
        }
    }

    /**
     * Throws RuntimeException for a null context. Otherwise it builds exactly one sdk per Request
     * from the GameAppContext instance for this context.
     */
    init {
        if (context == null) {
            throw RuntimeException("applicationContext can't be null")
        }
        Log.i("nf_GameSdkProvider", "NetflixSdkComponents creating the sdk.")
        val config = GameAppContext.getInstance(context)
        sdk = ResourceLocationType(config)
        Log.i("nf_GameSdkProvider", "NetflixSdkComponents sdk created.")
    }
}
