package com.netflix.mediaclient.service.user

import android.os.Handler
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs a request off the main thread and hands its outcome to done on the handler's thread. */
internal fun <T> Handler.request(block: suspend () -> T, done: (Result<T>) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        val result = runCatching { block() }
        post { done(result) }
    }
}

/** The status of a request that threw: a network failure, or any other failure. */
internal fun failureStatus(e: Throwable): Status =
    if (e is ApolloNetworkException) NetflixStatus(StatusCode.NETWORK_ERROR) else UserAgentStatus(StatusCode.SERVER_ERROR, e.message)

/** The status of a reply without the data asked for: the message of its first error. */
internal fun errorsStatus(response: ApolloResponse<*>): Status =
    UserAgentStatus(StatusCode.SERVER_ERROR, response.errors?.firstOrNull()?.message ?: "no data")
