/*
 * Maps the GraphQL enum NGPLimitsExceededErrorType onto Kotlin constants that keep their schema
 * strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class LimitsExceededErrorType(val rawValue: String) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  /**
   * Any raw string other than the three listed ones, such as "SLOTS", resolves to this constant.
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType("NGPLimitsExceededErrorType")

    // Unrecognized raw values map to UNKNOWN__
    fun fromRawValue(rawValue: String): LimitsExceededErrorType = LimitsExceededErrorType.values().find { it.rawValue == rawValue } ?: UNKNOWN__}
}
