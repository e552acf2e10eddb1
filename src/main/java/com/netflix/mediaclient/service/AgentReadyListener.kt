package com.netflix.mediaclient.service

/**
 * Waits for one agent: onReady once the platform has started and holds it, onFailed when the
 * platform failed to start, is not there or holds no such agent.
 */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
