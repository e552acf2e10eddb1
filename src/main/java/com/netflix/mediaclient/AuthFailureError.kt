/*
 * Turns a failure Status or raw error details into an ErrorOccurred event sent through Logger,
 * with reportError adapting the Status and delegating to logError.
 */
package com.netflix.mediaclient

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.android.app.Status

object AuthFailureError {
    fun reportError(type: ErrorType, status: Status, z: Boolean) {
        // A null status message becomes an empty display message, and the error code is the string
        // form of the status code's error.
        logError(type, status.getMessage() ?: "", status.getStatusCode().getError().toString(), z)
    }

    @JvmStatic
    fun logError(
        type: ErrorType,
        displayMessage: String,
        errorCode: String,
        isFatal: Boolean
    ) {
            // The nested Error's fourth argument is always null here.
            Logger.logEvent(
                ErrorOccurred(
                    type,
                    com.netflix.cl.model.game.mobile.Error(
                        displayMessage, errorCode,
                        isFatal,
                        null
                    )
                )
            )
    }
}
