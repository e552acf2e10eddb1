package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * Where checkUserAuth's check ends for the SDK: the screen the user needs opens over the game.
 */
class `Request$ResourceLocationType$AuthFailureError$NetworkError`(private val sdk: Request.ResourceLocationType) :
    AuthFailureError.AuthFailureError_2 {

    override fun onAuthenticated() {
        Log.i(TAG, "user may play")
    }

    override fun onProfileRequired() {
        sdk.gameAppContext.gameUi().showProfileGate(ProfileGateReason.profileRequired)
    }

    override fun onAuthFailed(status: Status) {
        sdk.gameAppContext.gameUi().launchErrorActivityForStatus(status)
    }

    private companion object {
        const val TAG = "nf_nfgSdk"
    }
}
