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
    fun debug(e: NoConnectionError, tag: String, message: String) {
      e.debug(tag) { message }
    }

    fun verbose(e: NoConnectionError, tag: String, message: String) {
      e.verbose(tag) { message }
    }

    fun info(e: NoConnectionError, tag: String, message: String) {
      e.info(tag) { message }
    }
  }
}
