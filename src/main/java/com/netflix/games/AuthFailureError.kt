/*
 * Models an outcome that is either a success holding a value or a failure holding an error, each
 * compared by its payload. Covariance plus Nothing in the unused slot lets NetworkError<Int> stand
 * in for AuthFailureError<Int, E> with any E.
 */
package com.netflix.games

/**
 * Either a success holding a value ([NetworkError]) or a failure holding an error ([ParseError]).
 */
sealed interface AuthFailureError<out Value, out Error> {

    class NetworkError<out Value : Any>(private val value: Value) : AuthFailureError<Value, Nothing> {

        fun value(): Value = value

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NetworkError<*>) {
                return false
            }
            // Compares payloads only, so NetworkError(1) equals any NetworkError whose value == 1.
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Success(value=$value)"
    }

    class ParseError<out Error : Any>(private val error: Error) : AuthFailureError<Nothing, Error> {

        fun error(): Error = error

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ParseError<*>) {
                return false
            }
            // A NetworkError with an equal payload never matches, since the is-check above rejects
            // it.
            return error == other.error
        }

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "Failure(error=$error)"
    }
}
