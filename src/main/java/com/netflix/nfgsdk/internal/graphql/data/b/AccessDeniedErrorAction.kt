/*
 * Maps the GraphQL enum NGPAccessDeniedErrorAction onto Kotlin constants, each keeping its exact
 * schema string in rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class AccessDeniedErrorAction(val rawValue: String) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  /**
   * fromRawValue compares strings exactly and is case-sensitive, so "force_logout" also resolves
   * to this fallback constant.
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType("NGPAccessDeniedErrorAction")

    // Unrecognized raw values map to UNKNOWN__
    fun fromRawValue(rawValue: String): AccessDeniedErrorAction = AccessDeniedErrorAction.values().find { it.rawValue == rawValue } ?: UNKNOWN__}
}
