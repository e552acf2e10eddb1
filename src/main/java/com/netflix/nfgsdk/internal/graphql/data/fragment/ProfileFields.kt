package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only guid and userId are guaranteed; every other field may be null.
 */
data class Logger(
  val guid: String,
  val userId: String,
  val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val avatar: AuthFailureError?,
  val publicIdentity: ResourceLocationType?,
  val publicIdentityConfiguration: values?,
  val ngpPlayer: JSONException?
) : Fragment.Data {
  fun NetworkError(): String = guid
  fun ParseError(): String = userId
  fun JSONException(): String? = name
  fun AuthFailureError(): Boolean? = isAccountOwner
  fun NoConnectionError(): Boolean? = isKids
  fun valueOf(): Boolean? = isPinLocked
  fun values(): String? = primaryLanguage
  fun ServerError(): AuthFailureError? = avatar
  fun Request(): ResourceLocationType? = publicIdentity
  fun `Request$ResourceLocationType`(): values? = publicIdentityConfiguration
  fun send(): JSONException? = ngpPlayer

  data class AuthFailureError(
    val url: String?
  ) {
    fun AuthFailureError(): String? = url
  }

  data class NetworkError(
    val fullHandle: String?
  ) {
    fun NetworkError(): String? = fullHandle
  }

  /**
   * Same rule here: __typename decides which of the two on* fields is filled, if either.
   */
  data class NoConnectionError(
    val __typename: String,
    val onUPIHandleConfiguration: valueOf?,
    val onFeatureConfigurationUnavailable: ParseError?
  ) {
    fun NoConnectionError(): String = __typename
    fun JSONException(): valueOf? = onUPIHandleConfiguration
    fun NetworkError(): ParseError? = onFeatureConfigurationUnavailable
  }

  data class JSONException(
    val id: String,
    val languageSelectedForGame: String,
    val languageSelectedForNetflixUI: String
  ) {
    fun NoConnectionError(): String = id
    fun NetworkError(): String = languageSelectedForGame
    fun ParseError(): String = languageSelectedForNetflixUI
  }

  data class ParseError(
    val reason: String?
  ) {
    fun NetworkError(): String? = reason
  }

  data class ServerError(
    val reason: String?
  ) {
    fun AuthFailureError(): String? = reason
  }

  data class Request(
    val handleConfiguration: NoConnectionError?
  ) {
    fun NetworkError(): NoConnectionError? = handleConfiguration
  }

  data class valueOf(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean
  ) {
    fun AuthFailureError(): Int? = handleMinLength
    fun NetworkError(): Int? = handleMaxLength
    fun ParseError(): String? = handlePattern
    fun JSONException(): Boolean = isHandleRequired
  }

  data class ResourceLocationType(
    val handle: NetworkError?
  ) {
    fun NetworkError(): NetworkError? = handle
  }

  /**
   * Apollo fills onUPIConfiguration or onFeatureUnavailable only when __typename names that type;
   * for any other type both stay null.
   */
  data class values(
    val __typename: String,
    val onUPIConfiguration: Request?,
    val onFeatureUnavailable: ServerError?
  ) {
    fun ParseError(): String = __typename
    fun AuthFailureError(): Request? = onUPIConfiguration
    fun JSONException(): ServerError? = onFeatureUnavailable
  }
}
