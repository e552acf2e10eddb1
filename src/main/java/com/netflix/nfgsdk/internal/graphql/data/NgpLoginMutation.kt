/*
 * Describes a GraphQL login mutation for the Apollo client, built from four input variables that
 * are written out by VolleyErrorAdapter alongside the fixed document text. Replies are read
 * through LoginSessionAdapters.NoConnectionErrorAdapter into Data, then NgpLogin, whose __typename decides whether
 * onLoginSuccess or onLoginFailure is filled. A success carries an Account whose fields come from
 * the accountFields fragment, and a failure carries only a LoginFailureCause. Two instances with equal
 * variables compare equal and share a hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LoginSessionAdapters
import com.netflix.nfgsdk.internal.graphql.data.c.VolleyErrorAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.RootSelections

/**
 * GraphQL mutation that logs in with the given credentials and an optional Recaptcha result.
 * On success it returns the account with its profiles, otherwise the failure cause.
 */
public class VolleyError(
    public val credentials: com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext,
    public val recaptchaResult: com.netflix.nfgsdk.internal.graphql.data.b.NetworkError?,
    public val avatarDimension: com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale,
    public val supportedLanguages: List<String>?
) : Mutation<VolleyError.NoConnectionError> {
  fun credentials(): com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext = credentials
  fun recaptchaResult(): com.netflix.nfgsdk.internal.graphql.data.b.NetworkError? = recaptchaResult
  fun avatarDimension(): com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale = avatarDimension
  fun supportedLanguages(): List<String>? = supportedLanguages

  /**
   * Hands this whole instance to VolleyErrorAdapter; recaptchaResult and supportedLanguages are
   * nullable here and optional in the document, while credentials and avatarDimension are declared
   * non-null on both sides.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      VolleyErrorAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps NoConnectionErrorAdapter so it reads the reply as a JSON object into Data.
   */
  public override fun adapter(): Adapter<NoConnectionError> = LoginSessionAdapters.NoConnectionErrorAdapter.obj()

  /**
   * Builds the root field named "data" of the Mutation type, with the selection tree from
   * RootSelections that the reply is matched against.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type)
      .selections(RootSelections.selections)
      .build()

  /**
   * Both fragments follow the operation in the same string because accountFields spreads
   * profileFields; $avatarDimension is used only for the profile avatar, and $supportedLanguages
   * only for the two ngpPlayer language fields.
   */
  public override fun document(): String =
      "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$avatarDimension: ProfileAvatarDimension!, \$supportedLanguages: [String!]) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { id languageSelectedForGame(gameSupportedLanguages: \$supportedLanguages) languageSelectedForNetflixUI(gameSupportedLanguages: \$supportedLanguages) } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

  /**
   * The same constant for every instance, whatever the variable values.
   */
  public override fun id(): String = "a539ddb05e972c1cf2f49d36853c4e846543bf35ea71c2e1cbf4d224437ad744"

  public override fun name(): String = "NgpLogin"

  /**
   * Value equality over all four variables, so two mutations built from the same inputs are
   * treated as the same operation.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VolleyError) return false
    if (credentials != other.credentials) return false
    if (recaptchaResult != other.recaptchaResult) return false
    if (avatarDimension != other.avatarDimension) return false
    if (supportedLanguages != other.supportedLanguages) return false

    return true
  }

  /**
   * Combines the fields in the order equals checks them, multiplying by 31 at each step and
   * counting a null field as 0.
   */
  override fun hashCode(): Int {
    var result = credentials.hashCode()
    result = 31 * result + (recaptchaResult?.hashCode() ?: 0)
    result = 31 * result + avatarDimension.hashCode()
    result = 31 * result + (supportedLanguages?.hashCode() ?: 0)

    return result
  }

  public override fun toString(): String =
      "NgpLoginMutation(credentials=$credentials, recaptchaResult=$recaptchaResult, avatarDimension=$avatarDimension, supportedLanguages=$supportedLanguages)"

  /**
   * ngpLogin is nullable, so a reply without a login result still parses into Data.
   */
  public data class NoConnectionError(
    public val ngpLogin: JSONException?
  ) : Mutation.Data {
    fun ngpLogin(): JSONException? = ngpLogin
  }

  /**
   * This operation may return any of the following types:
   * - LoginFailure
   * - LoginSuccess
   */
  public data class JSONException(
    public val __typename: String,
    public val onLoginSuccess: valueOf?,
    public val onLoginFailure: NetworkError?
  ) {
    fun __typename(): String = __typename
    fun onLoginSuccess(): valueOf? = onLoginSuccess
    fun onLoginFailure(): NetworkError? = onLoginFailure
  }

  public data class valueOf(
    public val account: ParseError
  ) {
    fun account(): ParseError = account
  }

  /**
   * The following type(s) are backed by fragments:
   * - [com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields]
   */
  public data class ParseError(
    public val __typename: String,
    public val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError
  ) {
    fun __typename(): String = __typename
    fun accountFields(): com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError = accountFields
  }

  /**
   * Fields are declared in the order the document selects them: cause first, then __typename.
   */
  public data class NetworkError(
    public val cause: com.netflix.nfgsdk.internal.graphql.data.b.removeContext,
    public val __typename: String
  ) {
    fun cause(): com.netflix.nfgsdk.internal.graphql.data.b.removeContext = cause
    fun __typename(): String = __typename
  }

  public companion object
}
