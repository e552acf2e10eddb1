package com.netflix.android.api.player

/**
 * A player as other players see it.
 */
interface PlayerIdentity {
    val playerId: String

    /**
     * The player's public handle, or null when the player has none.
     */
    val handle: String?
}
