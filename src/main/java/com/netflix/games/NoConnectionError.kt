package com.netflix.games

import com.android.volley.NetworkDispatcher as EventSender
import com.android.volley.Request
import com.android.volley.Network as eventAdded
import com.android.volley.ResponseDelivery as reinitForVppa
import com.android.volley.NetworkDispatcher as send

import java.util.concurrent.BlockingQueue

open class NoConnectionError {

    open fun NetworkError(
        queue: BlockingQueue<Request<*>>?,
        added: eventAdded?,
        e: com.android.volley.Cache?,
        vppa: reinitForVppa?,
        s: String?,
    ): send = EventSender(queue, added, e, vppa)

    companion object {

        /**
         * Returns the success value, or throws [IllegalStateException] carrying the error.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.AuthFailureError(): A =
            this.NoConnectionError(::error)

        /**
         * Returns the success value, or [default] on failure.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.ParseError(default: A): A =
            this.NoConnectionError { default }

        /**
         * Returns the success value, or null on failure.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.ParseError(): A? =
            when (this) {
                is AuthFailureError.NetworkError -> JSONException()
                is AuthFailureError.ParseError -> null
            }

        /**
         * Collects all success values in order; if any element failed, yields the first failure.
         */
        @JvmStatic
        fun <A : Any, X : Any> List<AuthFailureError<A, X>>.NoConnectionError(): AuthFailureError<List<A>, X> =
            foldRight<AuthFailureError<A, X>, AuthFailureError<List<A>, X>>(
                AuthFailureError.NetworkError(emptyList())
            ) { item, acc ->
                when (item) {
                    is AuthFailureError.NetworkError -> when (acc) {
                        is AuthFailureError.NetworkError ->
                            AuthFailureError.NetworkError(listOf(item.JSONException()) + acc.JSONException())

                        is AuthFailureError.ParseError -> AuthFailureError.ParseError(acc.NetworkError())
                    }

                    is AuthFailureError.ParseError -> AuthFailureError.ParseError(item.NetworkError())
                }
            }

        /**
         * Returns the success value, or the result of [f] applied to the error.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.NoConnectionError(f: (X) -> A): A =
            when (this) {
                is AuthFailureError.NetworkError -> JSONException()
                is AuthFailureError.ParseError -> f(NetworkError())
            }
    }
}
