/*
 * Immutable holder whose three fields default to Optional.Absent, so a field that was never set
 * can be told apart from one set to Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

// Result of an acquisition reCAPTCHA check: token, error and duration in milliseconds.
public data class NetworkError(
  private val token: Optional<String?> = Optional.Absent,
  private val error: Optional<String?> = Optional.Absent,
  private val durationMs: Optional<Int?> = Optional.Absent,
) {
  public fun token(): Optional<String?> = token

  public fun error(): Optional<String?> = error

  public fun durationMs(): Optional<Int?> = durationMs

  /**
   * Replaces the data-class default text, while equals and hashCode still come from the three
   * constructor fields.
   */
  override fun toString(): String =
      "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
}
