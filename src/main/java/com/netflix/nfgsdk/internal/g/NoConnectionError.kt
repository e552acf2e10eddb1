package com.netflix.nfgsdk.internal.g

/**
 * The application's id, key version and key, as the game data carries them.
 */
data class NoConnectionError(val id: String, val version: Int, val key: String) {
    fun NetworkError(): String = id

    fun NoConnectionError(): Int = version

    fun AuthFailureError(): String = key

    override fun toString(): String = "AppId(id=$id, version=$version)"
}
