package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The logging agent. Re-initializing after a sign-out starts an empty log, so nothing logged for
 * the user who left stays behind.
 */
class NoConnectionError(clientContext: PlatformClientContext) :
    com.netflix.mediaclient.service.ParseError(clientContext, emptyList()) {

    fun reinit() {
        Log.d("nf_logging", "re-init logging")
        Request.logFile()?.reset()
    }

    override fun name(): String = "logging"
}
