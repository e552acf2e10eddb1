package com.netflix.nfgsdk.internal

import android.os.Handler
import android.os.Looper
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.service.NetflixPlatform
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends the SDK's events to the game's handlers on the main thread: user state changes, and the
 * SDK's screens covering and uncovering the game. A handler gets the events sent after it
 * registered.
 */
class NoConnectionError(platform: NetflixPlatform) {
    private val handlers = CopyOnWriteArrayList<NetflixSdkEventHandler>()
    private val main = Handler(Looper.getMainLooper())
    private var uiVisible = false

    init {
        val visibility = platform.agentRepository().playerVisibility()
        visibility.addListener(object : com.netflix.mediaclient.android.app.ParseError.NoConnectionError {
            override fun onPlayerVisible(next: com.netflix.mediaclient.android.app.ParseError) {
                if (uiVisible) {
                    uiVisible = false
                    handlers.forEach { it.onNetflixUiHidden() }
                }
            }

            override fun onPlayerHidden(playerVisibilityProvider: com.netflix.mediaclient.android.app.ParseError) {
                // Only an SDK screen counts; the game going to the background does not.
                if (playerVisibilityProvider.netflixUiShown() && !uiVisible) {
                    uiVisible = true
                    handlers.forEach { it.onNetflixUiVisible() }
                }
            }
        })
    }

    fun addHandler(handler: NetflixSdkEventHandler) {
        handlers.addIfAbsent(handler)
    }

    fun onUserStateChange(state: NetflixSdkState) {
        main.post { handlers.forEach { it.onUserStateChange(state) } }
    }
}
