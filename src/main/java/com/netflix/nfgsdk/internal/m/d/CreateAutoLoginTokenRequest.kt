/*
 * Runs a GraphQL mutation through the user agent's client and turns the outcome into a Result that
 * pairs a NetworkError status with a token. A non-blank token gives Ok. A null or blank token
 * gives Unknown. Apollo failures map to NetworkError for transport problems, to
 * ServerUnavailableError when a returned error has errorType UNAVAILABLE, and to
 * ServerInternalError otherwise.
 */
package com.netflix.nfgsdk.internal.m.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.Event
import com.netflix.nfgsdk.internal.m.NetworkError

internal class CreateAutoLoginTokenRequest(
  private val userAgent: UserAgent,
  tokenScope: Event,
) {
  /**
   * Built once in the constructor, so every createAutoLoginToken call on this instance sends the
   * same mutation.
   */
  private val mutation = AuthFailureError(tokenScope)
  /**
   * Value holder with equality over both fields; the token is non-null only together with Ok.
   */
  class Result(
    val status: NetworkError,
    val token: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result) return false

      if (status != other.status) return false
      if (token != other.token) return false
      return true
    }
    override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + (token?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "Result(status=$status, token=$token)"
    }
  }

  suspend fun createAutoLoginToken() : Result {
    // Declared outside the try so the catch can still read errors from a response that arrived
    // before the exception was thrown.
    var response: ApolloResponse<AuthFailureError.NoConnectionError>?=null
    try {
      response=userAgent.graphQLRepository().mutate(mutation)
      val data=response.dataAssertNoErrors
      val token = data.createAutoLoginToken()
      // The == true check treats null, empty and whitespace-only tokens alike, and all of them
      // yield Unknown.
      if (token?.isNotBlank() == true) {
        return Result(NetworkError.Ok, token)
      } else {
        return Result(NetworkError.Unknown, null)
      }

    } catch (e: ApolloException) {
      Log.e(TAG, "ApolloException "+e.localizedMessage)
      // Default result when none of the more specific cases below applies.
      var result = Result(NetworkError.ServerInternalError, null)
      if (e is ApolloNetworkException) {
        result = Result(NetworkError.NetworkError, null)
      } else {
        // If the request call itself threw, response is still null, so the result stays
        // ServerInternalError.
        val errors = response?.errors
        if (!errors.isNullOrEmpty()) {
          // The first error whose type is UNAVAILABLE marks the server as unavailable
          for (error in errors) {
            if (error.extensions?.get("errorType") == "UNAVAILABLE") {
              result = Result(NetworkError.ServerUnavailableError, null)
              break
            }
          }
        }
      }
      return result
    }
  }

  companion object {
    private const val TAG = "nf_CreateAutoLoginTokenRequest"
  }
}
