package com.netflix.nfgsdk.example

import android.app.Activity
import android.os.Bundle
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.nfgsdk.internal.Request
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The shortest game: it creates the SDK, registers its event handler and asks for the user.
 * Each event it receives is printed and kept in [received].
 */
class ExampleGameActivity : Activity() {
    lateinit var sdk: NetflixSdkComponents
    val received = CopyOnWriteArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdk = Request(this)
        sdk.registerEventReceiver(object : NetflixSdkEventHandler {
            override fun onUserStateChange(sdkState: NetflixSdkState) =
                receive("onUserStateChange currentProfile=${sdkState.currentProfile} previousProfile=${sdkState.previousProfile}")

            override fun onNetflixUiVisible() = receive("onNetflixUiVisible")

            override fun onNetflixUiHidden() = receive("onNetflixUiHidden")
        })
        sdk.getNetflixSdk().checkUserAuth(this)
    }

    private fun receive(event: String) {
        println("game received: $event")
        received.add(event)
    }
}
