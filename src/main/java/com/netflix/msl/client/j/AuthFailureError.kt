/*
 * Holds a response's status code, body bytes, headers and not-modified flag, while the companion
 * object carries unrelated static helpers. Those helpers close an MSL channel's URL connections,
 * read a stream into text, map Volley errors to Netflix status codes, and convert org.json trees
 * into plain maps and lists. Others pick the API endpoint from a stored preference, hide the soft
 * keyboard, hand out one shared Logger and build app authentication data from a client
 * configuration. Only the logger keeps state across calls, and a lock guards it.
 */
package com.netflix.msl.client.j

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import org.json.JSONArray
import org.json.JSONObject
import com.android.volley.ServerError
import com.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.init
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.c.AppAuthData
import com.netflix.msl.client.JSONException

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthFailureError {
    /**
     * These are public JVM fields, so Java callers read and write them directly without accessors.
     */
    @JvmField
    var statusCode: Int
    @JvmField
    var data: ByteArray?
    @JvmField
    var notModified: Boolean
    @JvmField
    var headers: Map<String, String>?

    constructor() : this(0, null, null, false)

    constructor(
        statusCode: Int, data: ByteArray?,
        headers: Map<String, String>?, notModified: Boolean
    ) {
        this.statusCode = statusCode
        this.data = data
        this.headers = headers
        this.notModified = notModified
    }

    /**
     * Treats the body as a fresh 200 response, so notModified is false.
     */
    constructor(data: ByteArray?, headers: Map<String, String>?) : this(
        200,
        data,
        headers,
        false
    )

    companion object {
        private var loggerInstance: Logger? = null

        @JvmStatic
        fun disconnect(channel: JSONException.JSONException_2?) {
            // A null channel or a missing URL throws instead of returning.
            if (null == channel) {
                throw IllegalStateException("MSL channel and URL not known! This should NOT happen!")
            }
            val url = channel.url
                ?: throw IllegalStateException("MSL URL not known! This should NOT happen!")
            url.disconnectAll()
        }

        @JvmStatic
        fun InputStream.readStream(): String {
            // Each line gets a trailing newline, so input "a\r\nb" returns "a\nb\n" and an empty
            // stream returns an empty string; bytes decode with the platform default charset.
            var buffer = StringBuilder()
            BufferedReader(InputStreamReader(this)).apply {
                try {
                    var line = readLine()
                    while (line != null) {
                        buffer.append("${line}\n")
                        line = readLine()
                    }
                } catch (e: IOException) {
                    // a read error ends the text read so far
                } finally {
                    try {
                        // Closes the source stream even after a read error.
                        this@readStream.close()
                    } catch (e: IOException) {
                        // closing errors are ignored
                    }
                }
            }
            return buffer.toString()
        }

        @JvmStatic
        inline fun <T1, T2, T3, R> letAll(o1: T1?, o2: T2?, o3: T3?, block: (T1, T2, T3) -> R?): R? {
            // The block runs only when all three values are non-null; otherwise null is returned
            // and the block is never called.
            return if (o1 != null && o2 != null && o3 != null) block(o1, o2, o3) else null
        }

        /**
         * Hide the soft keyboard from this fragment
         *
         * @return The result passed through from [InputMethodManager.hideSoftInputFromWindow]
         */
        @JvmStatic
        fun Fragment.hideSoftInput(): Boolean {
            // The fragment must be attached: with a null context, the cast to a non-null
            // InputMethodManager throws.
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the focused view's window token, or a new view's token when nothing has focus.
            return imm.hideSoftInputFromWindow(
                (activity?.currentFocus ?: View(context)).windowToken,
                InputMethodManager.RESULT_UNCHANGED_SHOWN
            )
        }

        /**
         * Returns the shared logger, creating it on first use
         */
        @JvmStatic
        @Synchronized
        fun logger(context: Context?): Logger {
            // The lock makes concurrent first calls create a single Logger; the context passed on
            // later calls is ignored.
            if (loggerInstance == null) {
                loggerInstance = Logger(context)
            }
            return loggerInstance!!
        }

        @JvmStatic
        fun endPoint(context: Context): com.netflix.mediaclient.service.deviceauth.NoConnectionError {
            var edgeStack: com.netflix.mediaclient.service.deviceauth.NoConnectionError =
                com.netflix.mediaclient.service.deviceauth.NoConnectionError.PROD
            // The stored preference is read only when this flag is set; an unset preference reads
            // as -1, so the result stays PROD.
            if (com.netflix.mediaclient.util.NetworkError.NetworkError) {
                val apiPref: Int =
                    init.getIntPref(context, "api_stack_preference", -1)
                if (apiPref >= 0) {
                    edgeStack = com.netflix.mediaclient.service.deviceauth.NoConnectionError.NoConnectionError(apiPref)
                }
            }
            // Logged at error level on every call, whichever stack is chosen.
            Log.e("endPointUtils", "edgeStack : %s", edgeStack)
            return edgeStack
        }

        @JvmStatic
        fun toStatus(e: VolleyError, def: StatusCode?): NetflixStatus {
            val nestedMsg = e.message
            // The first matching branch wins, so the order of these checks decides the code;
            // errors that match no branch fall back to the cause-based mapping.
            val statusCodeFromVolleyError = when (e) {
                is ParsingException -> {
                    ParsingException.ParseError(nestedMsg)
                }
                is ParseException -> {
                    StatusCode.RESPONSE_PARSE_ERROR
                }
                is ServerError -> {
                    StatusCode.SERVER_ERROR
                }
                is com.android.volley.NoConnectionError -> {
                    StatusCode.NO_CONNECTIVITY
                }
                is StatusCodeError -> {
                    // Status-code errors supply their own code.
                    e.NoConnectionError()
                }
                else -> toStatusCode(e)
            }
            // A null result falls back to def, which may itself be null.
            val statusCode = statusCodeFromVolleyError ?: def
            Log.d("nf_volleyutils", "getStatus statusCode: $statusCode")
            return NetflixStatus(statusCode)
        }

        @JvmStatic
        fun toStatusCode(e: VolleyError): StatusCode? {
            // Only the direct cause is examined: a null cause or an unlisted type gives null,
            // while a SocketTimeoutException cause gives NET_SOCKET_TIMEOUT_EXCEPTION.
            return e.cause?.let { throwable ->
                when (throwable) {
                    is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
                    is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
                    is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
                    else -> null
                }
            }
        }

        /**
         * Converts a JSON object into a map, converting nested objects and arrays as well;
         * JSON null becomes null
         */
        @JvmStatic
        @Throws(org.json.JSONException::class)
        fun JSONObject.toValueMap(): Map<String, Any?> {
            // This is a HashMap, so the JSON key order is not kept.
            val map = HashMap<String, Any?>()
            val keys = this.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Values equal to JSONObject.NULL become null. Nested objects
                // and arrays recurse once per nesting level.
                map[key] = when (val value = this.get(key)) {
                    JSONObject.NULL -> null
                    is JSONObject -> value.toValueMap()
                    is JSONArray -> value.toValueList()
                    else -> value
                }
            }
            return map
        }

        /**
         * Converts a JSON array into a list, converting nested objects and arrays as well;
         * JSON null becomes null
         */
        private fun JSONArray.toValueList(): List<Any?> = (0 until this.length()).map {
            // Uses the same element mapping as toValueMap, so index i of the list holds element i
            // of the array.
            when (val value = this.get(it)) {
                JSONObject.NULL -> null
                is JSONObject -> value.toValueMap()
                is JSONArray -> value.toValueList()
                else -> value
            }
        }

        /**
         * Does nothing
         */
        @JvmStatic
        fun logError(throwable: Throwable?, message: String?, vararg args: Any?) {
        }

        @JvmStatic
        @Throws(MslEntityAuthException::class, MslCryptoException::class)
        fun appAuthData(config: com.netflix.msl.client.b.ParseError): com.netflix.msl.c.NoConnectionError {
            // The app id's id and version build one object and its key builds the HMAC object;
            // both go into AppAuthData together with the identity and the encoded device unique
            // id.
            val appId = config.appId()
            val appKey = com.netflix.msl.g.ParseError(
                    appId.id(),
                    appId.version()
            )
            val hmac = com.netflix.msl.client.c.ParseError(appId.key())
            val deviceUniqId = com.netflix.msl.i.NetworkError.encode(config.deviceUniqueId())
            // The device token may be null, and the data is still built.
            val deviceToken: ByteArray? = deviceTokenBytes(config)
            // This method throws nothing itself, so the declared exceptions can only come from the
            // config accessors, constructors and encode calls above.
            return AppAuthData(
                    config.identity(),
                    deviceUniqId,
                    appKey,
                    hmac,
                    deviceToken
            )
        }

        private fun deviceTokenBytes(config: com.netflix.msl.client.b.ParseError): ByteArray? {
            val deviceToken = config.deviceToken()
            // A missing token or any exception while decoding it gives null instead of
            // a failure.
            return if (deviceToken == null) null else try {
                com.netflix.msl.i.NetworkError.decode(deviceToken)
            } catch (e: Exception) {
                null
            }
        }
    }
}
