package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

/**
 * listener may be null here, but both onSuccess and onFailure throw IllegalArgumentException
 * if a result arrives while it is null.
 */
class NetflixApolloMslVolleyRequest(private val request: HttpRequest, private val listener: ParseError?) :
  GraphQLMSLVolleyRequest() {
  private val internalRequest: Boolean
  override fun needsUserTokens(): Boolean = internalRequest

  init {
    // Every Apollo header is copied into send(), including the user-tokens header read below.
    request.headers.forEach { send().put(it.name, it.value) } // header params
    val userTokensHeader = request.headers.find {
      header -> header.name == "X-Netflix-Internal-Request-User-Tokens"
    }

    // String.toBoolean is true only for "true", ignoring case. A missing header or any other value
    // makes needsUserTokens() false.
    internalRequest = userTokensHeader?.value?.toBoolean() ?: false
  }

  override fun requestName(): String {
    return "nf_NetflixApolloMslVolleyRequest"
  }

  override fun trafficCategory() = com.netflix.mediaclient.net.ParseError.BROWSE

  override fun onSuccess(response: String): Any? {
    Log.v(TAG, "GraphQLResponse: $response")
    val body = response.toResponseBody()
    requireNotNull(listener).onResponse(200, request.headers, body.source())
    return response
  }

  override fun onFailure(status: Status) {
    // If the status has no message, the code is still kept in the fallback text.
    val message = status.getMessage()
      ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code " + status.getStatusCode()
    requireNotNull(listener).onError(IOException(StatusCodeError(status.getStatusCode(), message)))
  }

  override fun bodyText(): String {
    val buffer = Buffer()
    // A request without a body throws IllegalStateException. The body is read in full as UTF-8. Only
    // its length is logged, on every call, since it can carry a password or a sign-in token.
    val graphQLQuery = (request.body
      ?: throw IllegalStateException("request.body() was null in NetflixApolloVolleyWebClientRequest"))
    graphQLQuery.writeTo(buffer)
    val body = buffer.readUtf8()
    Log.v(TAG, "Request body: ${body.length} characters")
    return body
  }

  override fun getSession(): String {
    // The body is parsed and reserialized, so a body that is not a JSON object throws here.
    return JSONObject(bodyText()).toString()
  }

  override fun shouldSample() { }

  interface ParseError {
    fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)
    fun onError(e: IOException)
  }

  companion object {
    private const val TAG = "nf_volley_apolloMslVolleyRequest"
  }
}
