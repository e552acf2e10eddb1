/*
 * Adapts Apollo's HttpEngine to a request sender. execute wraps each HttpRequest in a
 * NetflixApolloMslVolleyRequest whose listener is a ResponseCallback holding the suspended
 * coroutine, hands that request to the sender, and suspends until the callback resumes the
 * coroutine with a response or a failure.
 */
package com.netflix.nfgsdk.internal.graphql.impl.b.e

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.c.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

class NoConnectionError constructor(private val dataRequestSender: AuthFailureError) : HttpEngine {

  override fun dispose() {}

  private class ResponseCallback(
    private val continuation: CancellableContinuation<HttpResponse>
  ) : NetflixApolloMslVolleyRequest.ParseError {

    /**
     * A null body resumes the caller with a NullPointerException that carries the status code.
     * Otherwise the response is built from the status, body and headers as passed in.
     * NetflixApolloMslVolleyRequest.onSuccess passes 200 and the request's own headers.
     */
    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
      if (bodySource == null) {
        val failure = Result.failure<HttpResponse>(
          NullPointerException("bodySource was null, statusCode = $statusCode")
        )
        continuation.resumeWith(failure)
        return
      }
      val netflixApolloHttpResponse = HttpResponse.Builder(statusCode)
        .body(bodySource)
        .addHeaders(headers)
        .build()
      val success = Result.success(netflixApolloHttpResponse)
      continuation.resumeWith(success)
    }

    override fun onError(e: IOException) {
      // The IOException is kept as the cause inside an ApolloNetworkException, so Apollo reports
      // the failure as a network error.
      val failure = Result.failure<HttpResponse>(ApolloNetworkException("Failed to execute GraphQL http network request", e))
      continuation.resumeWith(failure)
    }
  }

  override suspend fun execute(request: HttpRequest) = suspendCancellableCoroutine<HttpResponse> { continuation ->
    val callback = ResponseCallback(continuation)
    val netflixWebClientRequest = NetflixApolloMslVolleyRequest(request = request, listener = callback)
    // A false return means the request was never queued and no listener call will come. Calling
    // onError here resumes the coroutine at once, so it does not stay suspended.
    if (!dataRequestSender.send(netflixWebClientRequest)) {
      callback.onError(IOException("Could not add to queue, likely sending when profile not ready?"))
    }
    // Cancelling the awaiting coroutine calls cancelRequest() on the request.
    continuation.invokeOnCancellation {
      netflixWebClientRequest.cancelRequest()
    }
  }
}
