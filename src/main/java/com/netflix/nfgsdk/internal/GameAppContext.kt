package com.netflix.nfgsdk.internal

import android.content.Context
import android.content.pm.PackageManager

/**
 * The game app as the SDK sees it: one per application.
 */
class GameAppContext private constructor(val applicationContext: Context) : PlatformClientContext() {
    private val gameUi = GameUiController(this)

    override fun context(): Context = applicationContext

    /** The game's package name. */
    fun packageName(): String = applicationContext.packageName

    /** The game's version name, which crash reports are filed under; null when it has none. */
    fun versionName(): String? = try {
        applicationContext.packageManager.getPackageInfo(packageName(), 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override fun gameUi(): GameUiController = gameUi

    companion object {
        private var instance: GameAppContext? = null

        /** The game context of this application, created on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GameAppContext {
            val app = context.applicationContext ?: context
            instance?.let { if (it.applicationContext === app) return it }
            return GameAppContext(app).also { instance = it }
        }
    }
}
