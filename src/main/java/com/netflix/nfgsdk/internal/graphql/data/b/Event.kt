package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * TokenScope, the scope asked for in createAutoLoginToken. No value of it is named anywhere in
 * the code, so only the fallback is known.
 */
public enum class Event(
  public val rawValue: String,
) {
  /**
   * Fallback value returned for raw values that match none of the values above.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("TokenScope")

    public fun fromRawValue(rawValue: String): Event = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
