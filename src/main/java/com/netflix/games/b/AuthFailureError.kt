/*
 * Gives implementers a tag and a logger and sends every logging call through the companion
 * functions, which pass the implementer's tag with each message. Results of the outer-package type
 * are returned unchanged: the NetworkError case is passed through silently, and only the
 * ParseError case writes a warning before being returned.
 */
package com.netflix.games.b

internal interface AuthFailureError {
  val tag: String

  val logger: NoConnectionError

  /**
   * Delegates to mapFailure, where msg is invoked only for a ParseError, so the rendering cost
   * arises only when there is something to log.
   */
  fun <A, X> mapMessage(
    error: com.netflix.games.AuthFailureError<out A, out X>,
    msg: (X) -> String
  ): com.netflix.games.AuthFailureError<A, X> = mapFailure(this, error, msg)

  fun logMethodCalled(method: String) = debug(this, method)

  fun logDebug(message: String) = debug(this, message)

  /**
   * Called on a result, this logs it using the default toString rendering and returns that same
   * result, so it can sit inline in a call chain.
   */
  fun <A, X : Any> com.netflix.games.AuthFailureError<A, X>.logFailure() = logFailure(this@AuthFailureError, this)

  /**
   * Behaves exactly like logFailure, under another name.
   */
  fun <A, X : Any> com.netflix.games.AuthFailureError<A, X>.logIfError() = logFailure()

  companion object {
    fun warn(loggable: AuthFailureError, message: String) {
      loggable.logger.warn(loggable.tag, message)
    }

    fun debug(loggable: AuthFailureError, message: String) {
      loggable.logger.debug(loggable.tag, message)
    }

    fun error(loggable: AuthFailureError, message: String) {
      loggable.logger.error(loggable.tag, message)
    }

    /**
     * log the failure through [mapMessage], rendering the error with toString by default
     */
    fun <A, X : Any> logFailure(loggable: AuthFailureError, error: com.netflix.games.AuthFailureError<out A, out X>, msg: (X) -> String = Any::toString) = loggable.mapMessage(error, msg)

    /**
     * a NetworkError is passed through untouched,
     * a ParseError has its message logged as a warning before it is returned
     */
    fun <A, X> mapFailure(loggable: AuthFailureError, error: com.netflix.games.AuthFailureError<out A, out X>, msg: (X) -> String): com.netflix.games.AuthFailureError<A, X> = when (error) {
      is com.netflix.games.AuthFailureError.NetworkError<*> -> {
        error
      }
      is com.netflix.games.AuthFailureError.ParseError -> {
        // msg is passed inside a lambda, so whether and when it runs is left to the logger
        // implementation.
        loggable.logger.warn(loggable.tag) {
          msg(error.error())
        }
        error
      }
    }
  }
}
