package com.netflix.games.a

/**
 * A player: the player id and the public handle, null when the player has none.
 */
public data class AuthFailureError(
    private val id: String,
    private val handle: String?,
) {
    public fun id(): String = id

    public fun handle(): String? = handle
}
