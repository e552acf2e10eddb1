/*
 * Defines the logging sink, with plain-string and lambda variants for the warn and debug levels.
 * The companion helpers adapt plain strings to the lambda-only verbose and info levels, and to
 * debug.
 */
package com.netflix.games.b

internal interface NoConnectionError {
  fun debug(tag: String, msg: String)

  fun error(tag: String, msg: String)

  fun info(tag: String, msg: () -> String)

  fun verbose(tag: String, msg: () -> String, )

  fun warn(tag: String, msg: String)

  fun warn(tag: String, msg: () -> String)

  fun debug(tag: String, msg: () -> String)

  companion object {
    // Wraps an already-built string in a lambda, so no formatting work is saved; it only selects
    // the lambda overload.
    fun debug(logger: NoConnectionError, tag: String, message: String) {
      logger.debug(tag) { message }
    }

    fun verbose(logger: NoConnectionError, tag: String, message: String) {
      logger.verbose(tag) { message }
    }

    fun info(logger: NoConnectionError, tag: String, message: String) {
      logger.info(tag) { message }
    }
  }
}
