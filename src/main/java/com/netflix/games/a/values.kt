package com.netflix.games.a

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The player store: the current player is the selected profile's player, with its handle.
 */
internal class values(private val currentProfile: () -> UserProfile?) {
    fun currentPlayer(): com.netflix.games.AuthFailureError<AuthFailureError, NoCurrentPlayer> {
        val profile = currentProfile()
        val playerId = profile?.playerId ?: return com.netflix.games.AuthFailureError.ParseError(NoCurrentPlayer)
        return com.netflix.games.AuthFailureError.NetworkError(AuthFailureError(playerId, profile.fullHandle))
    }

    /**
     * No profile is selected, or it has no player id.
     */
    object NoCurrentPlayer {
        override fun toString(): String = "NoCurrentPlayer"
    }
}
