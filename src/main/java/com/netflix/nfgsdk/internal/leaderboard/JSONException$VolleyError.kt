package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * Cancels the leaderboard reads under way when the user signs out; the scope stays open for later
 * reads.
 */
class `JSONException$VolleyError`(private val scope: CoroutineScope) : UserStatusListener {
    override fun onLogin() {
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        scope.coroutineContext.cancelChildren(CancellationException("user signed out"))
    }

    override fun onProfileChange(success: Boolean) {
    }
}
