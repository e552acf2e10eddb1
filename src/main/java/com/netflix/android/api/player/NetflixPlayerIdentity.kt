package com.netflix.android.api.player

/**
 * Player identities: the signed-in player and lookups of others by player id.
 */
interface NetflixPlayerIdentity {
    /**
     * The signed-in player, or null when there is none.
     */
    val currentPlayer: PlayerIdentity?

    /**
     * Looks up the given player ids; the result is keyed by player id.
     */
    fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback)

    fun interface GetPlayerIdentitiesCallback {
        fun onGetPlayerIdentities(result: GetPlayerIdentitiesResult)
    }

    /**
     * [playerIdentities] is null when the request failed as a whole; [errorMessage] then tells
     * why.
     */
    class GetPlayerIdentitiesResult(
        val playerIdentities: Map<String, PlayerIdentityResult>?,
        val status: RequestStatus,
        val errorMessage: String?,
    )

    class PlayerIdentityResult(
        val status: PlayerIdentityStatus,
        val playerIdentity: PlayerIdentity?,
    )
}
