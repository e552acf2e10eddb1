package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.a.JSONException as LogFile

/**
 * Where the SDK logs handled exceptions: the log file attached at start, and in debug mode the
 * log as well.
 */
object Request {
    private var debug = false
    private var logFile: LogFile? = null

    /** Attaches the log file; the first argument turns debug mode on when true. */
    @JvmStatic
    @Synchronized
    fun attach(debugMode: Any, file: LogFile) {
        debug = debugMode == true
        logFile = file
    }

    @JvmStatic
    @Synchronized
    fun logHandledException(throwable: Throwable) {
        val trace = Log.getStackTraceString(throwable)
        logFile?.write(trace)
        if (debug) Log.e(TAG, trace)
    }

    /** The attached log file, while there is one. */
    @JvmStatic
    @Synchronized
    fun logFile(): LogFile? = logFile

    private const val TAG = "nf_logging"
}
