package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * The reason an SSOTokenNotRenewed result carries. No value of it is named anywhere in the code,
 * so any raw value reads as the fallback.
 */
public enum class RemovedContext(
  public val rawValue: String,
) {
  /**
   * Fallback value returned for raw values that match none of the values above.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SSOTokenNotRenewedReason")

    public fun fromRawValue(rawValue: String): RemovedContext = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
