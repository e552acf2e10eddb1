package com.netflix.nfgsdk.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity

/**
 * Opens and closes the SDK's screens over the game. Sign-in and the profile gate open their
 * screen, the menu its access button; the error screen comes with its UI, until then such a
 * request is logged against the game activity it would open over.
 */
class GameUiController internal constructor(private val gameAppContext: GameAppContext) {

    /** The platform could not start: the game is told through the error screen. */
    fun onSdkInitFailed(status: Status) {
        Log.e(TAG, "onSdkInitFailed $status")
        launchErrorActivityForStatus(status)
    }

    fun hideNetflixMenu() {
        GamesMenuPopupWindow.reset()
    }

    fun createMenuView(userAgent: UserAgent?, activity: Activity, menuPosition: Int) {
        GamesMenuPopupWindow.show(userAgent, activity, menuPosition)
    }

    /** The profile gate signs the user in first (login dialog) when nobody is. */
    fun showLoginPasswordUi() {
        ProfilesGateActivity.start(NetflixActivityStateManager.INSTANCE.currentGameActivity ?: gameAppContext.applicationContext, null)
    }

    fun showProfileGate(reason: ProfileGateReason) {
        ProfilesGateActivity.start(NetflixActivityStateManager.INSTANCE.currentGameActivity ?: gameAppContext.applicationContext, reason)
    }

    fun launchErrorActivityForStatus(status: Status) {
        open("error screen for $status", NetflixActivityStateManager.INSTANCE.currentGameActivity)
    }

    private fun open(screen: String, activity: Activity?) {
        Log.i(TAG, "${gameAppContext.packageName()}: $screen over $activity")
    }

    private companion object {
        const val TAG = "nf_gameUi"
    }
}
