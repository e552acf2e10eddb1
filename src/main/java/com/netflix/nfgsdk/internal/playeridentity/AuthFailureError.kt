package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

/**
 * A player identity as the game sees it: the player id and the public handle, if any.
 */
internal data class AuthFailureError(
    override val playerId: String,
    override val handle: String?,
) : PlayerIdentity
