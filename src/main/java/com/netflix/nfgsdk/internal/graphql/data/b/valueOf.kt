/*
 * Maps the raw strings of the AppVersionState enum to constants and turns any string not listed
 * into UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class valueOf (
  val rawValue: String,
) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  /**
   * Generated in place of missing data
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val appVersionStateType: EnumType = EnumType("AppVersionState")

    /**
     * Matches rawValue exactly: "NEW_INSTALL" gives NEW_INSTALL, while "new_install" gives
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): valueOf = values().find { it.rawValue == rawValue }
      ?: UNKNOWN__
  }
}
