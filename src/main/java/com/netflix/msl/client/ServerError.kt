package com.netflix.msl.client

import android.graphics.Color
import android.view.KeyEvent
import android.view.View

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.b.ParseError
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Keeps a session id for gameplay logging.
 * <li/> The id is dropped once 30 minutes have passed since the last [touch].
 * <li/> A new id is created when none is held and the timeout has not been reached, e.g. after [reset].
 */
class ServerError {
    /**
     * Thirty minutes, that is 1,800,000 ms, of inactivity after the last touch.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(30)
    private var lastTouchMillis = 0L
    private var currentSessionId: String? = null
    fun sessionId(): String? {
        // Elapsed stays 0 while lastTouchMillis is 0 (never touched or just reset), so an
        // untouched session is never expired. Example: touched at 1,000,000 ms and queried at
        // 2,800,000 ms gives 1,800,000, which is the full timeout.
        val elapsed =
                if (lastTouchMillis > 0) RenewSSOTokenResponse.NoConnectionError() - lastTouchMillis else 0L
        // At or past the timeout the id is cleared and null is returned. No new id is created
        // until reset or a later touch brings elapsed under the timeout.
        if (elapsed >= timeoutMillis) {
            currentSessionId = null
        } else if (currentSessionId == null) {
            currentSessionId = UUID.randomUUID().toString()
        }
        return currentSessionId
    }

    fun reset() {
        lastTouchMillis = 0
    }

    fun touch() {
        lastTouchMillis = RenewSSOTokenResponse.NoConnectionError()
    }

    companion object {
        /**
         * Instantiates the class resolved at runtime for the given configuration and HTTP
         * stack; a failure is rethrown as its cause when it has one.
         */
        @JvmStatic
        @Throws(
            MslCryptoException::class,
            MslEntityAuthException::class,
            EsnMigrationFailedNoNetworkException::class,
            KeyRequestFailedException::class,
            RestoreKeyFailedException::class
        )
        fun create(
            config: ParseError,
            httpStack: com.netflix.msl.client.b.`Request$ResourceLocationType`
        ): valueOf {
            try {
                val args = arrayOfNulls<Any>(2)
                // Slots follow the constructor's parameter order: config first, HTTP stack
                // second.
                args[1] = httpStack
                args[0] = config
                return (com.netflix.mediaclient.b.ServerError.JSONException(
                    43 - KeyEvent.normalizeMetaState(0),
                    -16777183 - Color.rgb(0, 0, 0),
                    (61305 - View.resolveSize(0, 0)).toChar()
                ) as Class<*>)
                    .getDeclaredConstructor(
                        ParseError::class.java,
                        com.netflix.msl.client.b.`Request$ResourceLocationType`::class.java
                    )
                    .newInstance(*args) as valueOf
            } catch (e: Throwable) {
                // Reflective construction wraps constructor failures, so the cause is rethrown to
                // let the declared Msl exceptions reach callers.
                throw e.cause ?: e
            }
        }
    }
}
