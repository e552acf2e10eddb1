package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Base of the platform's service agents. The repository initializes the agents one after the
 * other in the order they were created: it hands each one the repository (initialize), then tells
 * it whether the agents it depends on came up (onInitialized). The agent reports its own outcome
 * with initCompleted(status), which lets the next agent start. Once all have reported, each
 * gets onServicesCreated.
 */
abstract class ParseError(
    private val clientContext: PlatformClientContext,
    /** Names of the agents that must be ready before this one. */
    val dependencies: List<String>
) : Agent {
    private lateinit var repository: AuthFailureError

    protected open val agentRepository: AuthFailureError
        get() = repository

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val context: Context
        @JvmName("c_")
        get() = clientContext.context()

    /** True once the agent reported a successful initialization. */
    var serviceReady = false
        private set

    val agentName: String
        get() = name()

    open fun initialize(agentRepository: AuthFailureError) {
        repository = agentRepository
    }

    /**
     * The status tells whether every dependency came up. An agent that has more to do overrides
     * this and calls initCompleted when it is done.
     */
    open fun onInitialized(status: Status) {
        initCompleted(status)
    }

    @Throws(org.json.JSONException::class)
    open fun onServicesCreated() {
    }

    /** Reports the outcome of this agent's initialization to the repository. */
    fun initCompleted(status: Status) {
        serviceReady = status.isSucceeded()
        repository.onAgentInitialized(this, status)
    }

    fun platformClientContext(): PlatformClientContext = clientContext

    /** The MSL agent, which carries every request of the platform. */
    fun mslAgent(): com.netflix.mediaclient.service.msl.JSONException =
        repository.getAgent(com.netflix.mediaclient.service.msl.JSONException::class.java)!!

    /** The GraphQL repository; its requests go out as the MSL agent's current user. */
    open fun graphQLRepository(): com.netflix.nfgsdk.internal.graphql.d.NoConnectionError = mslAgent().graphQLRepository()
}
