package com.netflix.mediaclient.service.logging.a

import android.content.Context
import java.io.File

/**
 * The SDK's own log file of handled exceptions, kept under the app's files. It is cut back to its
 * newer half when it passes MAX_BYTES.
 */
class JSONException(context: Context) {
    private val file = File(context.filesDir, "nf_sdk_handled.log")

    @Synchronized
    fun write(entry: String) {
        file.appendText("${System.currentTimeMillis()} $entry\n")
        if (file.length() > MAX_BYTES) {
            val text = file.readText()
            file.writeText(text.substring(text.length / 2))
        }
    }

    /** Starts an empty log. */
    @Synchronized
    fun reset() {
        file.delete()
    }

    private companion object {
        const val MAX_BYTES = 256 * 1024
    }
}
