/*
 * Adapts a players client to the NetflixPlayerIdentity API by converting the client's result types
 * into the public ones. currentPlayer reads synchronously from the client on every access and
 * wraps what it returns. getPlayerIdentities passes the ids to the client; when the client calls
 * back, the result is converted and handed to the caller's callback on the main dispatcher. The
 * object is its own CoroutineScope, and Dispatchers.IO is the context when the public constructor
 * is used.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.a.PlayerClient

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [NetflixPlayerIdentity] implementation, which delegates to [PlayerClient].
 */
class PlayerIdentityImpl
  /**
   * Private, so the only way to supply a custom context is through this constructor chain; public
   * callers always get Dispatchers.IO.
   */
  private constructor(
    private val playersClient: PlayerClient,
    override val coroutineContext: CoroutineContext,
  ) : NetflixPlayerIdentity, CoroutineScope {
    constructor(playersClient: PlayerClient) : this(
      playersClient, Dispatchers.IO,
    )

    // Computed on every read rather than cached; returns null when the client reports no current
    // player.
    override val currentPlayer: PlayerIdentity?
      get() {
        val currentPlayer = playersClient.getCurrentPlayer()
        return currentPlayer?.let {
          AuthFailureError(it.id(), it.handle())
        }
      }

    override fun getPlayerIdentities(
      playerIds: List<String>,
      callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback
    ) {
      playersClient.getPlayers(playerIds) { result ->
        this.launch(Dispatchers.Main) {
          callback.onGetPlayerIdentities(buildResult(result))
        }
      }
    }

    private fun buildResult(result: PlayerClient.PlayersResult): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
      // Keeps the client's map keys. The map is null when the client returns no map, and each
      // entry converts its own status and optional identity independently.
      val playerIdentityResults =
        result.players?.mapValues { (_, identityResult) ->
          val status = when (identityResult.status) {
            PlayerClient.PlayerResult.Status.OK -> PlayerIdentityStatus.OK
            PlayerClient.PlayerResult.Status.NOT_FOUND -> PlayerIdentityStatus.NOT_FOUND
            PlayerClient.PlayerResult.Status.UNAVAILABLE -> PlayerIdentityStatus.UNAVAILABLE
          }

          val playerIdentity = identityResult.player?.let {
            AuthFailureError(it.id(), it.handle())
          }
          NetflixPlayerIdentity.PlayerIdentityResult(status, playerIdentity)
        }

      // Same one-to-one mapping for the overall request status, which is separate from the per-id
      // statuses above.
      val requestStatus = when (result.status) {
        PlayerClient.PlayersResult.Status.OK -> RequestStatus.OK
        PlayerClient.PlayersResult.Status.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
        PlayerClient.PlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED -> RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
        PlayerClient.PlayersResult.Status.ERROR_LIMIT_EXCEEDED -> RequestStatus.ERROR_LIMIT_EXCEEDED
        PlayerClient.PlayersResult.Status.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
      }

      // The third argument is passed through from the client's result without conversion.
      return NetflixPlayerIdentity.GetPlayerIdentitiesResult(playerIdentityResults, requestStatus, result.errorMessage)
    }
  }
