package com.netflix.games

import com.android.volley.NetworkDispatcher as EventSender
import com.android.volley.Request
import com.android.volley.Network as eventAdded
import com.android.volley.ResponseDelivery as reinitForVppa
import com.android.volley.NetworkDispatcher as send

import java.util.concurrent.BlockingQueue

open class NoConnectionError {

    open fun createNetworkDispatcher(
        queue: BlockingQueue<Request<*>>?,
        network: eventAdded?,
        cache: com.android.volley.Cache?,
        delivery: reinitForVppa?,
        s: String?,
    ): send = EventSender(queue, network, cache, delivery)

    companion object {

        /**
         * Returns the success value, or throws [IllegalStateException] carrying the error.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.getOrThrow(): A =
            this.getOrElse(::error)

        /**
         * Returns the success value, or [default] on failure.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.getOrDefault(default: A): A =
            this.getOrElse { default }

        /**
         * Returns the success value, or null on failure.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.getOrNull(): A? =
            when (this) {
                is AuthFailureError.NetworkError -> value()
                is AuthFailureError.ParseError -> null
            }

        /**
         * Collects all success values in order; if any element failed, yields the first failure.
         */
        @JvmStatic
        fun <A : Any, X : Any> List<AuthFailureError<A, X>>.sequence(): AuthFailureError<List<A>, X> =
            foldRight<AuthFailureError<A, X>, AuthFailureError<List<A>, X>>(
                AuthFailureError.NetworkError(emptyList())
            ) { item, acc ->
                when (item) {
                    is AuthFailureError.NetworkError -> when (acc) {
                        is AuthFailureError.NetworkError ->
                            AuthFailureError.NetworkError(listOf(item.value()) + acc.value())

                        is AuthFailureError.ParseError -> AuthFailureError.ParseError(acc.error())
                    }

                    is AuthFailureError.ParseError -> AuthFailureError.ParseError(item.error())
                }
            }

        /**
         * Returns the success value, or the result of [f] applied to the error.
         */
        @JvmStatic
        fun <A : Any, X : Any> AuthFailureError<A, X>.getOrElse(f: (X) -> A): A =
            when (this) {
                is AuthFailureError.NetworkError -> value()
                is AuthFailureError.ParseError -> f(error())
            }
    }
}
