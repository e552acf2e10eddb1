/*
 * Models one profile as immutable Fragment.Data: identity and flags at the top, then nullable
 * nested holders for avatar, public handle, language settings and handle configuration, each field
 * with a same-named accessor. The configuration is a two-level tree: values branches to Request or
 * ServerError, and Request's NoConnectionError branches again to valueOf or ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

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
  fun guid(): String = guid
  fun userId(): String = userId
  fun name(): String? = name
  /**
   * The three Boolean? flags lose their "is" prefix in the accessor names, and any of them may be
   * null, so null has to be handled apart from false.
   */
  fun accountOwner(): Boolean? = isAccountOwner
  fun kids(): Boolean? = isKids
  fun pinLocked(): Boolean? = isPinLocked
  fun primaryLanguage(): String? = primaryLanguage
  fun avatar(): AuthFailureError? = avatar
  fun publicIdentity(): ResourceLocationType? = publicIdentity
  fun publicIdentityConfiguration(): values? = publicIdentityConfiguration
  fun ngpPlayer(): JSONException? = ngpPlayer

  data class AuthFailureError(
    val url: String?
  ) {
    fun url(): String? = url
  }

  data class NetworkError(
    val fullHandle: String?
  ) {
    fun fullHandle(): String? = fullHandle
  }

  /**
   * Second level of the configuration tree: __typename names the concrete type, and both branches
   * are nullable, so callers test which one is set.
   */
  data class NoConnectionError(
    val __typename: String,
    val onUPIHandleConfiguration: valueOf?,
    val onFeatureConfigurationUnavailable: ParseError?
  ) {
    fun __typename(): String = __typename
    fun onUPIHandleConfiguration(): valueOf? = onUPIHandleConfiguration
    fun onFeatureConfigurationUnavailable(): ParseError? = onFeatureConfigurationUnavailable
  }

  data class JSONException(
    val id: String,
    val languageSelectedForGame: String,
    val languageSelectedForNetflixUI: String
  ) {
    fun id(): String = id
    fun languageSelectedForGame(): String = languageSelectedForGame
    fun languageSelectedForNetflixUI(): String = languageSelectedForNetflixUI
  }

  data class ParseError(
    val reason: String?
  ) {
    fun reason(): String? = reason
  }

  data class ServerError(
    val reason: String?
  ) {
    fun reason(): String? = reason
  }

  data class Request(
    val handleConfiguration: NoConnectionError?
  ) {
    fun handleConfiguration(): NoConnectionError? = handleConfiguration
  }

  /**
   * Only isHandleRequired is non-null; the bounds and pattern may each be null, so a check such as
   * handleMinLength <= length <= handleMaxLength must skip a missing bound instead of unboxing it.
   */
  data class valueOf(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean
  ) {
    fun handleMinLength(): Int? = handleMinLength
    fun handleMaxLength(): Int? = handleMaxLength
    fun handlePattern(): String? = handlePattern
    fun handleRequired(): Boolean = isHandleRequired
  }

  data class ResourceLocationType(
    val handle: NetworkError?
  ) {
    fun handle(): NetworkError? = handle
  }

  /**
   * Top of the configuration tree, reached through publicIdentityConfiguration; onUPIConfiguration
   * leads on to the handle rules, while onFeatureUnavailable carries only a nullable reason.
   */
  data class values(
    val __typename: String,
    val onUPIConfiguration: Request?,
    val onFeatureUnavailable: ServerError?
  ) {
    fun __typename(): String = __typename
    fun onUPIConfiguration(): Request? = onUPIConfiguration
    fun onFeatureUnavailable(): ServerError? = onFeatureUnavailable
  }
}
