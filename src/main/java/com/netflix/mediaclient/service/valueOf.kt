package com.netflix.mediaclient.service

/**
 * Records why the user was last signed out, in the crash reports.
 */
object valueOf {
    @JvmStatic
    fun recordLogoutReason(reason: Any) {
        com.netflix.mediaclient.service.e.ParseError.JSONException.getInstance().leaveBreadcrumb("logout: $reason")
    }
}
