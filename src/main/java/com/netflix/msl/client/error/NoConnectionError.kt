/*
 * Tracks gameplay time for one play session and logs start, stop and heartbeat events through
 * Logger.INSTANCE, with the session id taken from a ServerError instance. start() opens a timed
 * span and zeroes the accumulated time when the session id has changed. stop() closes the span,
 * adds its length to the total and touches the session. heartbeat() reports the running total
 * without changing it. Every reported duration is the accumulated time plus the open span, if
 * there is one.
 */
package com.netflix.msl.client.error

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.mediaclient.util.removeContext

/**
 * Generates start/stop gameplay & heartbeat events
 * maintains session
 */
class NoConnectionError {
    private val tag = "nf_game_play"
    private val session: com.netflix.msl.client.ServerError
    private var startMillis: Long = 0
    private var accumulatedMillis: Long = 0
    private var sessionId: String? = null
    /**
     * Resetting first means the 30-minute timeout cannot clear the id here; a new id, and a zeroed
     * total, appear only when an earlier sessionId() call already dropped the id.
     */
    fun start() {
        session.reset()
        startMillis = RenewSSOTokenResponse.NoConnectionError()
        if (!removeContext.safeEquals(session.sessionId(), sessionId)) {
            accumulatedMillis = 0
            sessionId = session.sessionId()
        }
        Logger.INSTANCE.logEvent(GameplayStart(sessionId))
        Log.d(tag, "start - sessionId: $sessionId, " +
                "duration: ${accumulatedMillis + if (startMillis > 0) RenewSSOTokenResponse.NoConnectionError() - startMillis else 0L}")
    }

    fun stop() {
        Log.d(tag, "stop -  sessionId: $sessionId, " +
                "duration: ${accumulatedMillis + if (startMillis > 0) RenewSSOTokenResponse.NoConnectionError() - startMillis else 0L}")
        session.touch()
        Logger.INSTANCE.logEvent(GameplayStop(accumulatedMillis +
                if (startMillis > 0) RenewSSOTokenResponse.NoConnectionError() - startMillis else 0L, sessionId))
        accumulatedMillis += if (startMillis > 0) RenewSSOTokenResponse.NoConnectionError() - startMillis else 0L
        // Clearing the start time makes a second stop() without a start() in between add nothing
        // to the total.
        startMillis = 0
    }

    fun heartbeat() {
        val duration = accumulatedMillis + if (startMillis > 0) RenewSSOTokenResponse.NoConnectionError() - startMillis else 0L
        Logger.INSTANCE.logEvent(GameHeartbeat(duration, sessionId))
        Log.d(tag, "heartbeat - sessionId: $sessionId, duration: $duration")
    }

    /**
     * Can return null, and clear the held id, once 30 minutes have passed since the last stop()
     * touched the session.
     */
    fun fetchSessionId(): String? {
        return session.sessionId()
    }

    companion object {
        @JvmStatic
        fun create(
            header: com.netflix.msl.b.NetworkError,
            client: com.netflix.msl.client.JSONException
        ): JSONException? {
            header.internalCode()
            header.errorMessage()
            header.responseCode()
            header.responseCode().value()
            // The codes are checked in this order; an internalCode that matches none of them gives
            // null.
            return if (header.internalCode() == ServerError.errorCode) {
                ServerError(header, client)
            } else if (header.internalCode() == AuthFailureError.errorCode) {
                AuthFailureError(header, client)
            } else if (header.internalCode() == NetworkError.errorCode) {
                NetworkError(header, client)
            } else null
        }
    }

    init {
        session = com.netflix.msl.client.ServerError()
    }
}
