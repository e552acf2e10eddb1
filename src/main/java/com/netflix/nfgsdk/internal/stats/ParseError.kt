package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

/**
 * The stats network handler. A failure of one posted job is handed to the listener, and the
 * thread goes on with the next job.
 */
class ParseError(looper: Looper, private val listener: ParseError_2) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            listener.handleException(if (e is StatsException) e.statsStatus() else StatsStatus.ERROR_INTERNAL, e)
        }
    }

    interface ParseError_2 {
        fun handleException(errorStatus: StatsStatus, e: Exception)
    }
}
