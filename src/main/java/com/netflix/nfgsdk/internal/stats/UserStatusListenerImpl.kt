package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Answers the stats still waiting when the user leaves the profile, and drops the stats of
 * profiles that are not the signed-in account's.
 */
internal class UserStatusListenerImpl(private val stats: AuthFailureError) : UserStatusListener {
    override fun onLogin() {
        stats.cleanupStatsFromOldAccount()
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        stats.cleanupPendingCallbacks(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
    }

    override fun onProfileChange(success: Boolean) {
        if (success) {
            stats.cleanupPendingCallbacks(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
        }
    }
}
