package com.netflix.mediaclient.ui

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the game activity the SDK was last called with, so the SDK's own screens can be opened
 * from it.
 */
class NetflixActivityStateManager private constructor() {

    /** The SDK's own activities. */
    enum class NetflixActivityName {
        MenuActivity,
        ProfilesGateActivity
    }

    // Weak, so a game activity that is gone is not kept alive by the SDK.
    private var gameActivity: WeakReference<Activity>? = null

    fun onCheckUserAuth(activity: Activity) {
        gameActivity = WeakReference(activity)
    }

    /** The game activity last handed to the SDK, or null once it is destroyed or gone. */
    fun getGameActivity(): Activity? = gameActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    companion object {
        @JvmField
        val INSTANCE = NetflixActivityStateManager()
    }
}
