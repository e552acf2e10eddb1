/*
 * Implements PlayerClient over a player store and a player service, logging each call and each
 * failure. getCurrentPlayer reads the store on the caller's thread. getPlayers validates ids first
 * and then queries the service in a coroutine launched on this object's own scope, which defaults
 * to Dispatchers.IO. It therefore returns before the callback fires. Service errors become a
 * PlayersResult.Failure whose status is chosen by error type.
 */
package com.netflix.games.a

import com.netflix.games.a.PlayerClient.PlayersResult
import com.netflix.games.NoConnectionError.Companion.getOrElse
import com.netflix.games.NoConnectionError.Companion.getOrNull
import com.netflix.games.partitionResults
import com.netflix.games.successes
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlayerClientImpl private constructor(
    private val playerStore: values,
    private val playerService: ServerError,
    override val logger: com.netflix.games.b.NoConnectionError,
    override val tag: String,
    override val coroutineContext: CoroutineContext
) : PlayerClient, com.netflix.games.b.AuthFailureError, CoroutineScope {

    /**
     * The public constructor fixes the log tag and runs getPlayers work on Dispatchers.IO.
     */
    constructor(
        playerStore: values,
        playerService: ServerError,
        logger: com.netflix.games.b.NoConnectionError
    ): this(playerStore, playerService, logger, "PlayerClientImpl", Dispatchers.IO)

    override fun getCurrentPlayer(): AuthFailureError? {
        logMethodCalled("getCurrentPlayer()")
        return playerStore.currentPlayer().logFailure().getOrNull()
    }

    override fun getPlayers(
        playerIds: List<String>,
        callback: Callback<PlayersResult>
    ) {
        logMethodCalled("getPlayers(playerIds=$playerIds, callback=$callback)")
        // Only ids that parse successfully are requested
        val validPlayerIds = playerIds.map { PlayerId.parse(it) }.partitionResults().successes().toSet()
        // Ids are parsed before the coroutine starts and collected with toSet, so ["a", " ", "a"]
        // requests only a. If every id is blank, the service is still called with an empty set.
        launch {
            val result = playerService.getPlayers(validPlayerIds)
                .logFailure()
                .getOrElse { error ->
                    // Service errors are reported to the caller as a failed result
                    val status = when (error) {
                        is ServerError.NoConnectionError.JSONException,
                        is ServerError.NoConnectionError.AuthFailureError,
                        is ServerError.NoConnectionError.NetworkError -> PlayersResult.Status.ERROR_NETWORK
                        is ServerError.NoConnectionError.ParseError -> when (error.cause) {
                            is IllegalStateException -> PlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED
                            else -> PlayersResult.Status.ERROR_UNKNOWN
                        }
                    }
                    // Without an else branch this when must cover every error subtype, so a new
                    // subtype needs a branch here. ERROR_LIMIT_EXCEEDED is never produced by this
                    // mapping.
                    PlayersResult.Failure(status, error.toString())
                }
            // Runs on the coroutine's context rather than the caller's thread, for success and
            // failure alike.
            callback.onResult(result)
        }
    }

    private companion object

}
