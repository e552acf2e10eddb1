package com.netflix.mediaclient.service

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * The platform: creates the agents, starts them once (start()) and tells its listeners the
 * outcome. Listeners are told once, on the main thread; one added after the start is told at once.
 */
class NetflixPlatform internal constructor(private val gameAppContext: GameAppContext) {
    private val repository = AuthFailureError(gameAppContext)
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<InitializationListener>()
    private var started = false
    private var result: Status? = null

    fun agentRepository(): AuthFailureError = repository

    fun addInitializationListener(listener: InitializationListener) {
        handler.post {
            val status = result
            if (status == null) listeners.add(listener) else tell(listener, status)
        }
    }

    /** Starts the platform; later calls do nothing. */
    fun start() {
        handler.post {
            if (started) return@post
            started = true
            Log.i(TAG, "starting")
            repository.start(createAgents()) { status ->
                result = status
                val waiting = ArrayList(listeners)
                listeners.clear()
                waiting.forEach { tell(it, status) }
            }
        }
    }

    /** The agents, in the order they initialize: each after the ones it depends on. */
    private fun createAgents(): List<ParseError> = listOf(
        com.netflix.mediaclient.service.logging.NoConnectionError(gameAppContext),
        com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent(gameAppContext),
        com.netflix.mediaclient.service.msl.JSONException(gameAppContext),
        com.netflix.mediaclient.service.b.JSONException(gameAppContext),
        UserAgentImpl(gameAppContext, listOf("logging", "deviceauth", "msl")),
        com.netflix.mediaclient.service.user.GameUserManager(gameAppContext),
        com.netflix.nfgsdk.internal.h.NoConnectionError(gameAppContext),
    )

    private fun tell(listener: InitializationListener, status: Status) {
        val userAgent = repository.getAgent(UserAgent::class.java)
        if (status.isSucceeded() && userAgent != null) {
            listener.onInitialized(userAgent)
        } else {
            listener.onInitializationFailed(status)
        }
    }

    private companion object {
        const val TAG = "nf_platform"
    }
}
