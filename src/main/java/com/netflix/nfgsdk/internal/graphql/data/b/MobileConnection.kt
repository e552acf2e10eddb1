package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

// A type that can include a limited number of possible values.
public enum class MobileConnection(
  private val rawValue: String,
) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  /**
  * Fallback value returned for raw values that match none of the values above.
  */
  UNKNOWN__("UNKNOWN__");

  public fun rawValue(): String = rawValue

  public companion object NetworkError {
    private val enumType = EnumType(
        name = "NGPSSOLoginFailureCause"
        )

    public fun type(): EnumType = enumType

    public fun fromRawValue(rawValue: String): MobileConnection = MobileConnection.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
