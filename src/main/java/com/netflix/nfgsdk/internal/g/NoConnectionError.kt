package com.netflix.nfgsdk.internal.g

/**
 * The application's id, key version and key, as the game data carries them.
 */
data class NoConnectionError(val id: String, val version: Int, val key: String) {
    fun id(): String = id

    fun version(): Int = version

    fun key(): String = key

    override fun toString(): String = "AppId(id=$id, version=$version)"
}
