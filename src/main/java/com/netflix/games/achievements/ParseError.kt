package com.netflix.games.achievements

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal class ParseError {

  companion object NetworkError {
    /**
     * This is evaluated once, when the companion object is first used. isInstanceAvailable returns
     * this cached value.
     */
    private val instanceAvailable: Boolean = NoConnectionError.currentInstance() != null

    private val dateFormat: SimpleDateFormat

    init {
      // A fixed US locale keeps the RFC 3339 pattern independent of the device locale.
      dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    }

    val isInstanceAvailable
      get() = instanceAvailable

    /**
     * Converts an RFC 3339 string into milliseconds since the epoch. The one formatter keeps state
     * while it parses, so calls take turns.
     */
    @Synchronized
    fun parseRfc3339(rfc3339DateTime: String): Long {
      // Parse in UTC so the default time zone isn't applied.
      dateFormat.timeZone = TimeZone.getTimeZone("UTC")
      // Text that doesn't match the pattern from its start, such as a value without milliseconds,
      // fails to parse. The caller then gets an unchecked RuntimeException wrapping the
      // ParseException.
      try {
        return dateFormat.parse(rfc3339DateTime).time
      } catch (e: ParseException) {
        throw RuntimeException("Error parsing DateTime string: $rfc3339DateTime", e)
      }
    }

    fun toDate(millis: Long): Date {
      return Date(millis)
    }

    fun randomUuid(): String = UUID.randomUUID().toString()
  }
}
