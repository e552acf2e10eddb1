package com.netflix.mediaclient.service

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Holds the app's one platform and lets any part wait for one of its agents.
 */
object NetflixPlatformProvider {
    private var platform: NetflixPlatform? = null
    private var owner: GameAppContext? = null

    /** The platform of this game context, created on first use. */
    @JvmStatic
    @Synchronized
    fun createNetflixPlatform(gameAppContext: GameAppContext): NetflixPlatform {
        val current = platform
        if (current != null && owner === gameAppContext) return current
        return NetflixPlatform(gameAppContext).also {
            platform = it
            owner = gameAppContext
        }
    }

    /**
     * Tells the listener, on the main thread, once the platform has started: with the agent of
     * the given type, or onFailed when there is no platform, it failed, or it holds no such agent.
     */
    @JvmStatic
    fun <T> registerAgentReadyListener(type: Class<T>, listener: AgentReadyListener<T>) {
        val current = synchronized(this) { platform }
        if (current == null) {
            Handler(Looper.getMainLooper()).post { listener.onFailed() }
            return
        }
        current.addInitializationListener(object : InitializationListener {
            override fun onInitialized(agent: UserAgent) {
                val wanted = current.agentRepository().getAgent(type)
                if (wanted != null) listener.onReady(wanted) else listener.onFailed()
            }

            override fun onInitializationFailed(status: Status) {
                listener.onFailed()
            }
        })
    }
}
