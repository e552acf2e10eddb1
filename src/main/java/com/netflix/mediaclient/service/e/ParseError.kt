package com.netflix.mediaclient.service.e

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.mediaclient.Log

/**
 * The crash reporter's configuration. No reporting service is named, so reports go to the log:
 * a crash or a handled exception is written with the breadcrumbs left before it.
 */
class ParseError private constructor() {
    private val breadcrumbs = ArrayDeque<String>()
    private var appVersion: Any? = null
    private var installed = false

    /** Starts reporting for the app, filed under its version. */
    @Synchronized
    fun start(context: Context, appVersion: Any?) {
        this.appVersion = appVersion
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            report("crash in ${context.packageName} on ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun crashReporterConfig(context: Context): CrashReporterConfig = CrashReporterConfig()

    /** Leaves a breadcrumb; the latest MAX_BREADCRUMBS are kept. */
    @Synchronized
    fun leaveBreadcrumb(message: String) {
        if (breadcrumbs.size == MAX_BREADCRUMBS) breadcrumbs.removeFirst()
        breadcrumbs.addLast(message)
    }

    fun logHandledException(throwable: Throwable) {
        report("handled exception", throwable)
    }

    @Synchronized
    private fun report(what: String, throwable: Throwable) {
        Log.e(TAG, "$what, app version $appVersion, breadcrumbs $breadcrumbs\n${Log.getStackTraceString(throwable)}")
    }

    companion object JSONException {
        private const val TAG = "nf_crashReporter"
        private const val MAX_BREADCRUMBS = 50
        private val instance = ParseError()

        @JvmStatic
        fun getInstance(): ParseError = instance
    }
}
