/*
 * STAND-IN for the reCAPTCHA client library, an outside sign-in service that can't be had here.
 * It keeps the shape of such a client (a site key, an action, a token or an error, within a
 * timeout) and makes its token on the device instead of asking the reCAPTCHA service: the token
 * names the site key, the action and the time, with a random nonce. The stand-in back end does
 * not check it. Compiled into the SDK from this folder (see sdk.xml).
 */
package com.netflix.nfgsdk.stub.recaptcha

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class RecaptchaClient(private val siteKey: String) {

    /** A token, or an error saying why there is none. */
    class Result(val token: String?, val error: String?)

    /**
     * Makes a token for the action on a worker thread and hands the result to the callback on the
     * main thread. A blank site key or action is an error, as is a token not ready within
     * timeoutMs.
     */
    fun execute(action: String, timeoutMs: Long, callback: (Result) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val worker = Executors.newSingleThreadExecutor()
        val task = worker.submit<String> { token(action) }
        worker.shutdown()
        Thread {
            val result = try {
                Result(task.get(timeoutMs, TimeUnit.MILLISECONDS), null)
            } catch (e: TimeoutException) {
                task.cancel(true)
                Result(null, "TIMEOUT")
            } catch (e: Exception) {
                Result(null, (e.cause ?: e).message ?: "UNKNOWN")
            }
            main.post { callback(result) }
        }.start()
    }

    private fun token(action: String): String {
        require(siteKey.isNotBlank()) { "INVALID_SITE_KEY" }
        require(action.isNotBlank()) { "INVALID_ACTION" }
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val body = "$siteKey|$action|${System.currentTimeMillis()}|" +
                Base64.encodeToString(nonce, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
        return Base64.encodeToString(body.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
    }

    companion object {
        /** The client can run when the device has a connected network to reach the service. */
        @Suppress("DEPRECATION")
        fun isAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return connectivityManager?.activeNetworkInfo?.isConnected == true
        }
    }
}
