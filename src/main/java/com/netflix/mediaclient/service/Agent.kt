package com.netflix.mediaclient.service

/**
 * A part of the platform that the agent repository holds and hands out by type.
 */
interface Agent {
    /** The agent's name, as other agents list it among their dependencies. */
    fun name(): String
}
