package com.netflix.mediaclient.service

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.cp.ContentProviderStore

/**
 * The agent repository: holds the platform's agents, hands them out by type and runs their
 * initialization in order. It also holds what every agent shares: the player visibility provider
 * and the shared NGP store.
 */
class AuthFailureError internal constructor(clientContext: PlatformClientContext) {
    private val agents = ArrayList<ParseError>()
    private val handler = Handler(Looper.getMainLooper())
    private val playerVisibility = com.netflix.mediaclient.android.app.ParseError()
    private val storeApi: NgpStoreApi by lazy { ContentProviderStore(clientContext) }
    private var onDone: ((Status) -> Unit)? = null

    /** The agent of the given type, or null when the platform holds none. */
    fun <T> getAgent(type: Class<T>): T? = synchronized(agents) {
        agents.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
    }

    /** The game player's visibility: checkUserAuth hands it the game activity. */
    fun playerVisibility(): com.netflix.mediaclient.android.app.ParseError = playerVisibility

    fun ngpStoreApi(): NgpStoreApi = storeApi

    /** Initializes the agents in the given order and then reports the user agent's outcome. */
    internal fun start(list: List<ParseError>, done: (Status) -> Unit) {
        synchronized(agents) { agents.addAll(list) }
        onDone = done
        initNext(0)
    }

    private fun initNext(index: Int) {
        if (index == agents.size) {
            agents.forEach {
                try {
                    it.onServicesCreated()
                } catch (e: Exception) {
                    Log.d(TAG, e, "onServicesCreated failed for " + it.name())
                }
            }
            val user = agents.firstOrNull { it is com.netflix.mediaclient.service.user.UserAgent }
            onDone?.invoke(if (user?.serviceReady == true) CommonStatus.OK else CommonStatus.INIT_FAILED)
            onDone = null
            return
        }
        val agent = agents[index]
        val ready = agent.dependencies.all { name -> agents.any { it.name() == name && it.serviceReady } }
        Log.d(TAG, "initializing " + agent.name() + ", dependencies ready: " + ready)
        agent.initialize(this)
        agent.onInitialized(if (ready) CommonStatus.OK else CommonStatus.INIT_FAILED)
    }

    internal fun onAgentInitialized(agent: ParseError, status: Status) {
        Log.d(TAG, agent.name() + " initialized: " + status)
        val index = agents.indexOf(agent)
        handler.post { initNext(index + 1) }
    }

    private companion object {
        const val TAG = "nf_agentRepository"
    }
}
