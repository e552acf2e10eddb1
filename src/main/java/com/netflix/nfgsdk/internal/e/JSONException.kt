package com.netflix.nfgsdk.internal.e

import android.content.Context
import android.content.Intent
import org.json.JSONObject

/**
 * Tells an automation harness what the SDK told the game: each event goes out as a broadcast
 * within the app, with the event's name and its data as JSON.
 */
class JSONException private constructor() {
    companion object NoConnectionError {
        const val ACTION = "com.netflix.nfgsdk.intent.action.AUTOMATION_EVENT"

        @JvmStatic
        fun sendEvent(context: Context, event: String, data: JSONObject?) {
            val intent = Intent(ACTION)
                .setPackage(context.packageName)
                .putExtra("event", event)
            if (data != null) intent.putExtra("data", data.toString())
            context.sendBroadcast(intent)
        }
    }
}
