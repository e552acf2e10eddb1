package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether the game's player is in front: the game activity is resumed and no SDK screen is open
 * over it. Listeners hear each change; all calls come on the main thread.
 */
class ParseError {
    interface NoConnectionError {
        /** The player came to the front. */
        fun onPlayerVisible(next: ParseError)

        /** The player went behind an SDK screen or out of sight. */
        fun onPlayerHidden(playerVisibilityProvider: ParseError)
    }

    private val listeners = CopyOnWriteArrayList<NoConnectionError>()
    private var game: WeakReference<Activity>? = null
    private var resumed = false
    private var sdkScreens = 0
    private var visible = false
    private var following = false

    /** Follows the given game activity, which is in front when the game calls in. */
    fun follow(activity: Activity) {
        game = WeakReference(activity)
        resumed = true
        if (!following) {
            following = true
            activity.application.registerActivityLifecycleCallbacks(lifecycle)
        }
        update()
    }

    /** True while the player is in front. */
    fun isPlayerVisible(): Boolean = visible

    fun addListener(listener: NoConnectionError) {
        listeners.add(listener)
    }

    /** The game activity it follows; there is one once the game has called in. */
    fun gameActivity(): Activity = checkNotNull(game?.get()) { "no game activity" }

    /** True while an SDK screen is open over the player. */
    fun netflixUiShown(): Boolean = sdkScreens > 0

    /** An SDK screen opened over the player. */
    fun onNetflixUiShown() {
        sdkScreens++
        // The game may have gone out of sight just before: listeners hear it is now covered.
        if (sdkScreens == 1 && !visible) listeners.forEach { it.onPlayerHidden(this) }
        update()
    }

    /** An SDK screen over the player closed. */
    fun onNetflixUiHidden() {
        if (sdkScreens > 0) sdkScreens--
        update()
    }

    private fun update() {
        val now = resumed && sdkScreens == 0
        if (now == visible) return
        visible = now
        listeners.forEach { if (now) it.onPlayerVisible(this) else it.onPlayerHidden(this) }
    }

    private val lifecycle = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity === game?.get()) {
                resumed = true
                update()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity === game?.get()) {
                resumed = false
                update()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
