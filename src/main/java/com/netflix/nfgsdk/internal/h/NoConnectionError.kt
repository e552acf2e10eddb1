package com.netflix.nfgsdk.internal.h

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ParseError as ServiceAgent
import com.netflix.mediaclient.util.init as PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * The game session agent: the id of the current game session, new for each selected profile, and
 * the offline token, the play token the access check last granted, which lets a signed-in profile
 * play while the device is offline.
 */
class NoConnectionError(clientContext: PlatformClientContext) : ServiceAgent(clientContext, emptyList()) {
    @Volatile
    private var sessionId: String? = null

    /** The game session id; null until a session starts. */
    fun sessionId(): String? = sessionId

    /** Starts a new game session, under the given id or a new one when it is null. */
    fun startSession(id: Any?) {
        sessionId = id?.toString() ?: UUID.randomUUID().toString()
        Log.d(TAG, "new game session $sessionId")
    }

    /** The play token granted by the last access check, or null. */
    var offlineToken: String?
        get() = PreferenceUtils.getStringPref(context, PREF_OFFLINE_TOKEN, null as String?)
        set(value) {
            if (value == null) PreferenceUtils.removePref(context, PREF_OFFLINE_TOKEN)
            else PreferenceUtils.putStringPref(context, PREF_OFFLINE_TOKEN, value)
        }

    /** Clears the offline token, when the user signs out. */
    fun clearOfflineToken() {
        offlineToken = null
    }

    override fun onInitialized(status: com.netflix.mediaclient.android.app.Status) {
        startSession(null)
        super.onInitialized(status)
    }

    override fun name(): String = "session"

    private companion object {
        const val TAG = "nf_gameSession"
        const val PREF_OFFLINE_TOKEN = "nf_offline_token"
    }
}
