package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.init as PreferenceUtils
import org.json.JSONObject
import java.io.File

/**
 * Test preferences: settings an automation run puts in place of the defaults, such as the API
 * stack. A debug build reads them from the files dir's nf_test_prefs.json into the SDK's
 * preferences.
 */
class JSONException private constructor() {
    companion object NoConnectionError_3 {
        private const val TAG = "nf_testPrefs"
        private const val FILE = "nf_test_prefs.json"
        private val KEYS = listOf("api_stack_preference")

        /** Logs the test preferences in force. */
        @JvmStatic
        fun logTestPreferences(context: Context) {
            KEYS.forEach { Log.d(TAG, "$it=${PreferenceUtils.getIntPref(context, it, -1)}") }
        }

        /** Copies the test preferences file into the SDK's preferences. */
        @JvmStatic
        fun applyTestPreferences(context: Context) {
            val file = File(context.filesDir, FILE)
            if (!file.exists()) return
            try {
                val prefs = JSONObject(file.readText())
                prefs.keys().forEach { key ->
                    when (val value = prefs.get(key)) {
                        is Int -> PreferenceUtils.putIntPref(context, key, value)
                        is Long -> PreferenceUtils.putLongPref(context, key, value)
                        is Boolean -> PreferenceUtils.putBooleanPref(context, key, value)
                        else -> PreferenceUtils.putStringPref(context, key, value.toString())
                    }
                }
                Log.i(TAG, "test preferences applied: ${prefs.length()}")
            } catch (e: Exception) {
                Log.d(TAG, e, "test preferences not applied")
            }
        }
    }
}
