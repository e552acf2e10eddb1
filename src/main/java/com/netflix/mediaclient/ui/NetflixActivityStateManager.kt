package com.netflix.mediaclient.ui

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the game activity the SDK was last called from, so SDK screens open over it.
 */
object NetflixActivityStateManager {
    val INSTANCE: NetflixActivityStateManager
        get() = this

    /** The SDK's own activities. */
    enum class NetflixActivityName {
        MenuActivity,
        ProfilesGateActivity
    }

    private var gameActivity: WeakReference<Activity>? = null

    fun onCheckUserAuth(activity: Activity) {
        gameActivity = WeakReference(activity)
    }

    /** The game activity while it is alive, else null. */
    val currentGameActivity: Activity?
        get() = gameActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}
