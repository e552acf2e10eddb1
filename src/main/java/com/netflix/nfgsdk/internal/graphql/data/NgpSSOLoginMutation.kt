/*
 * Defines a GraphQL mutation that trades a single sign-on token for the account and its profiles,
 * or for a failure cause with a localized message. Apollo sends the document() text, or the
 * constant id(), with variables written by ExclusiveContextAdapter from this instance's four properties.
 * SsoLoginAdapters.NetworkErrorAdapter then parses the response into the nested Data classes. The two inline-fragment
 * fields of NgpSSOLogin mirror the success and failure branches, so callers check which one is
 * non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.b.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.c.SsoLoginAdapters
import com.netflix.nfgsdk.internal.graphql.data.c.ExclusiveContextAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.NgpSSOLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError as AccountFields

/**
 * Only ssoToken reaches ngpSSOLogin. avatarDimension sizes profile avatars, supportedLanguages
 * feeds both language-selection fields, and locale picks the failure message text. The last two
 * are nullable to match the optional [String!] and String variables.
 */
public data class removeIfExclusiveContext(
  public val ssoToken: String,
  public val avatarDimension: GameTextLocale,
  public val supportedLanguages: List<String>?,
  public val locale: String?,
) : Mutation<removeIfExclusiveContext.NetworkError> {
  fun ssoToken(): String = ssoToken
  fun avatarDimension(): GameTextLocale = avatarDimension
  fun supportedLanguages(): List<String>? = supportedLanguages
  fun locale(): String? = locale

  /**
   * A fixed operation id paired with document(), so any edit to the query text needs a matching
   * change here.
   */
  override fun id(): String = "b9053c83dfa5b9d281e16e96fbe3f8161e060bd297d697ed90818de0d1873d2b"

  /**
   * ${'$'} puts a literal dollar sign into the Kotlin string, marking GraphQL variables. The
   * profileFields and accountFields fragments are appended because the query spreads them.
   */
  override fun document(): String =
      "mutation NgpSSOLogin(${'$'}ssoToken: String!, ${'$'}avatarDimension: ProfileAvatarDimension!, ${'$'}supportedLanguages: [String!], ${'$'}locale: String) { ngpSSOLogin(ssoToken: ${'$'}ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: ${'$'}locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: ${'$'}avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: ${'$'}supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: ${'$'}supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

  override fun name(): String = "NgpSSOLogin"

  /**
   * Passes this instance so the adapter can read all four properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ExclusiveContextAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<NetworkError> = SsoLoginAdapters.NetworkErrorAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
      
      
      )
    .selections(NgpSSOLoginSelections.__root)
    .build()

  public data class NetworkError(
    public val ngpSSOLogin: AuthFailureError?,
  ) : Mutation.Data {
    fun ngpSSOLogin(): AuthFailureError? = ngpSSOLogin
  }

  /**
   * __typename names the union member the server returned, which tells which of the two branch
   * fields applies.
   */
  public data class AuthFailureError(
    public val __typename: String,
    public val onNGPSSOLoginSuccess: valueOf?,
    public val onNGPSSOLoginFailure: ServerError?,
  ) {
    fun __typename(): String = __typename
    fun onNGPSSOLoginSuccess(): valueOf? = onNGPSSOLoginSuccess
    fun onNGPSSOLoginFailure(): ServerError? = onNGPSSOLoginFailure
  }

  public data class valueOf(
    public val account: NoConnectionError,
  ) {
    fun account(): NoConnectionError = account
  }

  /**
   * AccountFields carries ownerGuid and the profiles list selected by the accountFields fragment.
   */
  public data class NoConnectionError(
    public val __typename: String,
    public val accountFields: AccountFields,
  ) {
    fun __typename(): String = __typename
    fun accountFields(): AccountFields = accountFields
  }

  /**
   * localizedString and its value are both nullable, so callers need their own fallback text keyed
   * on cause.
   */
  public data class ServerError(
    public val cause: MobileConnection,
    public val localizedString: ParseError?,
  ) {
    fun cause(): MobileConnection = cause
    fun localizedString(): ParseError? = localizedString
  }

  public data class ParseError(
    public val `value`: String?,
  ) {
    fun `value`(): String? = `value`
  }

  public companion object
}
