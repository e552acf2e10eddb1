/*
 * Maps the raw strings of the LoginFailureCause enum to Kotlin constants, with UNKNOWN__ catching
 * any string not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class removeContext (
  val rawValue: String,
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * Generated in place of missing data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val loginFailureCauseType: EnumType = EnumType("LoginFailureCause")

    /**
     * Scans all constants and compares rawValue exactly, so case matters: "THROTTLING" gives
     * THROTTLING, while "throttling" or any value added on the server later gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): removeContext = values().find { it.rawValue == rawValue }
      ?: UNKNOWN__
  }
}
