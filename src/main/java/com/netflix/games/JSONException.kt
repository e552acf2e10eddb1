package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games layer's logger, written through the SDK's [Log]. The lambda forms build their message
 * only when logging is on.
 */
internal class JSONException : com.netflix.games.b.NoConnectionError {
    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun info(tag: String, msg: () -> String) {
        if (Log.isEnabled()) Log.i(tag, msg())
    }

    override fun verbose(tag: String, msg: () -> String) {
        if (Log.isEnabled()) Log.v(tag, msg())
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun warn(tag: String, msg: () -> String) {
        if (Log.isEnabled()) Log.w(tag, msg())
    }

    override fun debug(tag: String, msg: () -> String) {
        if (Log.isEnabled()) Log.d(tag, msg())
    }
}
