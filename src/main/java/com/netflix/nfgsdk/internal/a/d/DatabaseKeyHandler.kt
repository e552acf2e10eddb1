package com.netflix.nfgsdk.internal.a.d

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.b.Request
import com.netflix.mediaclient.util.ExtLogger
import com.netflix.mediaclient.util.NoConnectionError
import com.netflix.mediaclient.util.removeContext
import java.security.SecureRandom

/**
 * This class handles creating and retrieving the database key stored in the secure store.
 */
class DatabaseKeyHandler(
    private val context: Context,
    private val keyName: String
) {
    companion object {
        private const val TAG = "nf_cloud_databaseKeyHandler"
    }

    private val logger by lazy {
        ExtLogger(context)
    }

    fun hasValidStoredKey(): Boolean {
        val key = loadStoredKey()
        return removeContext.isNotEmpty(key)
    }

    fun getDatabaseKey(): CharArray {
        val key = loadStoredKey()
        // A stored key is reused only when present and accepted by this check. Otherwise a new key
        // is created and written over it.
        if (key != null && removeContext.isNotEmpty(key)) {
            return key.toCharArray()
        }
        // No usable stored key: generate 32 random bytes, hex-encode them and store the result
        val byteKey: String = with(SecureRandom.getInstanceStrong()) {
            val keyBuilder = ByteArray(32)
            nextBytes(keyBuilder)
            NoConnectionError.NetworkError(keyBuilder)
        }
        // A failed write is only logged and the new key is still returned, so a later call may
        // generate a different key.
        try {
            Request.ResourceLocationType.JSONException().AuthFailureError(keyName, byteKey)
        } catch (e: Throwable) {
            Log.d(TAG, e, "Failed to load MSL store from secure store")
        }
        return byteKey.toCharArray()
    }

    /**
     * A failure reading the secure store is passed on, so a stored key that can't be read now is
     * neither taken for a missing one nor written over.
     */
    private fun loadStoredKey(): String? {
        return try {
            Request.ResourceLocationType.JSONException().AuthFailureError(keyName)
        } catch (e: Throwable) {
            Log.d(TAG, e, "Failed to load MSL store from secure store")
            throw e
        }
    }
}
