package com.netflix.games

/**
 * Splits results into the success values and the failure errors, each kept in list order.
 */
fun <A : Any, X : Any> List<AuthFailureError<A, X>>.partitionResults(): Pair<List<A>, List<X>> {
    val successes = mutableListOf<A>()
    val failures = mutableListOf<X>()
    forEach {
        when (it) {
            is AuthFailureError.NetworkError -> successes.add(it.value())
            is AuthFailureError.ParseError -> failures.add(it.error())
        }
    }
    return successes to failures
}

/**
 * The success values of a partition made by [partitionResults].
 */
fun <A, X> Pair<List<A>, List<X>>.successes(): List<A> = first
