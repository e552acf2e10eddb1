/*
 * Holds four values read from a JSON object and gives them value semantics. fromJson builds a
 * NoConnectionError from the nested "appid" object's id, version and key, reads bugsnag and
 * backtrace as required strings, and treats kmgm as optional. equals, hashCode and toString all
 * use the same four fields.
 */
package com.netflix.nfgsdk.internal.g

import org.json.JSONObject

/**
 * Game data carried in the decrypted JWE payload.
 */
class AuthFailureError(
    val appId: NoConnectionError,
    private val kmgm: String,
    private val bugsnag: String,
    val backtrace: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailureError) return false

        if (appId != other.appId) return false
        if (kmgm != other.kmgm) return false
        if (bugsnag != other.bugsnag) return false
        if (backtrace != other.backtrace) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with the multiply-by-31 scheme, so objects that
        // equals treats as equal get the same hash.
        var result = appId.hashCode()
        result = 31 * result + kmgm.hashCode()
        result = 31 * result + bugsnag.hashCode()
        result = 31 * result + backtrace.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameData(appId=$appId, kmgm=$kmgm, bugsnag=$bugsnag, backtrace=$backtrace)"
    }

    companion object {
        fun fromJson(json: JSONObject): AuthFailureError {
            // The org.json getters throw JSONException when a key is missing or has the wrong
            // type.
            val appIdJson = json.getJSONObject("appid")
            val appId = NoConnectionError(
                appIdJson.getString("id"),
                appIdJson.getInt("version"),
                appIdJson.getString("key")
            )

            val bugsnag = json.getString("bugsnag")
            val backtrace = json.getString("backtrace")

            // A missing kmgm becomes an empty string rather than an exception.
            val kmgm = json.optString("kmgm", "")

            return AuthFailureError(appId, kmgm, bugsnag, backtrace)
        }
    }
}
