/*
 * Maps the raw strings of the NGPProfileSwitchFailureReason schema enum to Kotlin constants, using
 * UNKNOWN__ for any value not listed here.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class NGPProfileSwitchFailureReason(
  public val rawValue: String,
) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  
  PASSPORT_INVALID("PASSPORT_INVALID"),
  
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  
  PROFILE_DELETED("PROFILE_DELETED"),
  
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      name = "NGPProfileSwitchFailureReason",
    )

    /**
     * Scans values() in order and compares rawValue exactly, so "PROFILE_DELETED" returns
     * PROFILE_DELETED, while "profile_deleted" or a value the server adds later returns UNKNOWN__
     * instead of throwing.
     */
    public fun fromRawValue(rawValue: String): NGPProfileSwitchFailureReason = values().find {
        it.rawValue == rawValue
    }
        ?: UNKNOWN__
  }
}
