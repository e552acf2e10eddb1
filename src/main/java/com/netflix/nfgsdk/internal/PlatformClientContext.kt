package com.netflix.nfgsdk.internal

import android.content.Context
import com.google.gson.Gson

/**
 * What the platform's agents need from the app: its context, the JSON mapper for stored data and
 * the controller that opens the SDK's screens.
 */
abstract class PlatformClientContext {
    private val gson = Gson()

    /** The application context. */
    abstract fun context(): Context

    fun gson(): Gson = gson

    abstract fun gameUi(): GameUiController
}
