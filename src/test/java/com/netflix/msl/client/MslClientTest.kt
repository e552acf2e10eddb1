/*
 * Unit checks of the client layer under Robolectric, each test standing alone. They cover how
 * Volley errors become status codes, which error handler an internal code selects, how app auth
 * data is signed, that a gameplay session id survives a stop and restart, and that a compact JWE
 * sealed here with AES-GCM decrypts to game data. The crypto tests build their expected values
 * with the JDK's Mac and Cipher, so the code under test is checked against the standard
 * algorithms.
 */
package com.netflix.msl.client

import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.msl.c.AppAuthData
import com.netflix.msl.client.j.AuthFailureError.Companion.appAuthData
import com.netflix.msl.client.j.AuthFailureError.Companion.toStatus
import com.netflix.nfgsdk.internal.g.JweDecryptor
import java.lang.reflect.Proxy
import java.net.ConnectException
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MslClientTest {
    @Test
    fun mapsVolleyErrorsToStatusCodes() {
        // The second argument is the fallback: TimeoutError has no mapping of its own here and
        // comes back as NETWORK_ERROR.
        fun code(e: VolleyError) = toStatus(e, StatusCode.NETWORK_ERROR).getStatusCode()
        // The error class matters, not only the cause: both of these wrap a ConnectException, yet
        // NoConnectionError gives NO_CONNECTIVITY and a plain VolleyError gives
        // NET_CONNECTION_EXCEPTION.
        assertEquals(StatusCode.NO_CONNECTIVITY, code(com.android.volley.NoConnectionError(ConnectException())))
        assertEquals(StatusCode.NET_CONNECTION_EXCEPTION, code(VolleyError(ConnectException())))
        assertEquals(StatusCode.SERVER_ERROR, code(ServerError()))
        assertEquals(StatusCode.RESPONSE_PARSE_ERROR, code(ParseException("bad reply")))
        assertEquals(StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION, code(StatusCodeError(StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION, "slow")))
        assertEquals(StatusCode.NETWORK_ERROR, code(TimeoutError()))
    }

    @Test
    fun picksErrorHandlerByInternalCode() {
        // A dynamic proxy of the JSONException interface, whose every method returns null, fills
        // the agent argument; only the chosen handler's class is checked.
        val agent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JSONException::class.java)) { _, _, _ -> null } as JSONException
        fun handler(code: Int) = com.netflix.msl.client.error.NoConnectionError.create(
            com.netflix.msl.b.NetworkError(code, "m", com.netflix.msl.b.NetworkError.Code(1)), agent)?.javaClass?.simpleName
        // 106046 selects ServerError and 204055 selects NetworkError, while code 1 gives no
        // handler at all, so the result is null.
        assertEquals("ServerError", handler(106046))
        assertEquals("NetworkError", handler(204055))
        assertNull(handler(1))
    }

    @Test
    fun appAuthDataSignsIdentityDeviceAndAppKey() {
        val key = Base64.getEncoder().encodeToString(ByteArray(32) { it.toByte() })
        val config = com.netflix.msl.client.b.ParseError("ESN-1", "dev".toByteArray(),
            com.netflix.nfgsdk.internal.g.NoConnectionError("app", 12, key), null)
        val data = appAuthData(config) as AppAuthData
        val encoded = data.getAuthData(com.netflix.msl.io.ServerError(), com.netflix.msl.io.EventSender("plain"))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(Base64.getDecoder().decode(key), "HmacSHA256")) }
        assertEquals("ESN-1", data.getIdentity())
        assertEquals("ZGV2", encoded.getString("devuniq"))
        // The expected apphmac is HMAC-SHA256 under the decoded key over identity, devuniq text,
        // app id and version joined with no separator: "ESN-1" + "ZGV2" + "app" + "12".
        assertArrayEquals(mac.doFinal("ESN-1ZGV2app12".toByteArray()), encoded.getBytes("apphmac"))
    }

    @Test
    fun gameplaySessionSurvivesStopAndStart() {
        val tracker = com.netflix.msl.client.error.NoConnectionError()
        tracker.start()
        // The id read before stop must come back unchanged after start, so stop does not clear it.
        val session = tracker.fetchSessionId()
        tracker.stop()
        tracker.start()
        assertEquals(session, tracker.fetchSessionId())
    }

    @Test
    fun decryptsGameDataFromJwe() {
        val key = SecretKeySpec(ByteArray(16) { (it * 7).toByte() }, "AES")
        val header = "eyJhbGciOiJkaXIiLCJlbmMiOiJBMTI4R0NNIn0"
        val iv = ByteArray(12) { it.toByte() }
        val json = """{"appid":{"id":"app","version":3,"key":"k"},"bugsnag":"b","backtrace":"t"}"""
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
            // As JWE requires, the additional authenticated data is the ASCII of the encoded
            // protected header, so a changed header fails the tag check.
            updateAAD(header.toByteArray())
            doFinal(json.toByteArray())
        }
        fun b64(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
        // Compact JWE form header.key.iv.ciphertext.tag with an empty key segment. Cipher appends
        // the 16-byte (128-bit) tag to the ciphertext, so the last 16 bytes are split off as the
        // fifth part.
        val jwe = "$header..${b64(iv)}.${b64(sealed.copyOf(sealed.size - 16))}.${b64(sealed.copyOfRange(sealed.size - 16, sealed.size))}"
        val game = JweDecryptor.decrypt(jwe, key)
        assertEquals(com.netflix.nfgsdk.internal.g.NoConnectionError("app", 3, "k"), game.appId)
        assertEquals("t", game.backtrace)
    }
}
