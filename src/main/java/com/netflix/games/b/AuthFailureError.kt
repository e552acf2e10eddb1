package com.netflix.games.b

internal interface AuthFailureError {
  val tag: String

  val logger: NoConnectionError

  fun <A, X> mapMessage(
    error: com.netflix.games.AuthFailureError<out A, out X>,
    msg: (X) -> String
  ): com.netflix.games.AuthFailureError<A, X> = mapFailure(this, error, msg)

  fun logMethodCalled(method: String) = debug(this, method)

  fun logDebug(message: String) = debug(this, message)

  fun <A, X : Any> com.netflix.games.AuthFailureError<A, X>.logFailure() = logFailure(this@AuthFailureError, this)

  fun <A, X : Any> com.netflix.games.AuthFailureError<A, X>.logIfError() = logFailure()

  companion object {
    fun warn(e: AuthFailureError, message: String) {
      e.logger.warn(e.tag, message)
    }

    fun debug(e: AuthFailureError, message: String) {
      e.logger.debug(e.tag, message)
    }

    fun error(e: AuthFailureError, message: String) {
      e.logger.error(e.tag, message)
    }

    /**
     * log the failure through [mapMessage], rendering the error with toString by default
     */
    fun <A, X : Any> logFailure(e: AuthFailureError, error: com.netflix.games.AuthFailureError<out A, out X>, msg: (X) -> String = Any::toString) = e.mapMessage(error, msg)

    /**
     * a NetworkError is passed through untouched,
     * a ParseError has its message logged as a warning before it is returned
     */
    fun <A, X> mapFailure(e: AuthFailureError, error: com.netflix.games.AuthFailureError<out A, out X>, msg: (X) -> String): com.netflix.games.AuthFailureError<A, X> = when (error) {
      is com.netflix.games.AuthFailureError.NetworkError<*> -> {
        error
      }
      is com.netflix.games.AuthFailureError.ParseError -> {
        e.logger.warn(e.tag) {
          msg(error.NetworkError())
        }
        error
      }
    }
  }
}
