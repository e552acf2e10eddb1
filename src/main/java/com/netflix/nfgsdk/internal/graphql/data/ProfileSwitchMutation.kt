/*
 * Describes the ProfileSwitch GraphQL mutation for the Apollo client. It holds the target profile
 * guid and an optional access pin as variables, and exposes a fixed query text, name and id.
 * Writing the variables and parsing the response are delegated to adapter objects. A response
 * becomes a Data tree whose single ngpProfileSwitch field is split by __typename into a success
 * branch and a failure branch. The success branch carries an access token, the profile and an
 * optional authenticated user, and the failure branch carries a reason and an optional localized
 * message. Every class compares and hashes by field values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason as CommandValue
import com.netflix.nfgsdk.internal.graphql.data.c.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.c.ReportOnDiscreteEventAdapters

/**
 * One request: profileGuid fills the non-null ID! variable of DOCUMENT and profileAccessPin fills
 * its nullable String variable, so a null pin is allowed.
 */
class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?,
) : Mutation<ProfileSwitchMutation.Data> {
  /**
   * Fixed identifier returned as a constant for this operation; it is not computed from DOCUMENT
   * at runtime, so the two must be changed together.
   */
  override fun id(): String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

  override fun name(): String = OPERATION_NAME

  override fun document(): String = DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing profileGuid and profileAccessPin into the request JSON is handed to an adapter
    // object, which receives this mutation so it can read both fields.
    getCurrentTimeInMs.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parser that turns the response's data object into Data; obj() wraps the shared adapter so that
   * it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = ReportOnDiscreteEventAdapters.ProfileSwitchDataAdapter.obj()

  /**
   * Root of the compiled selection tree: a field named data whose type and child selections come
   * from generated objects, describing which fields this operation selects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type,
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.d.reportOnDiscreteEvent.root(),
  ).build()

  /**
   * Two mutations are equal when both guid and pin match; a null pin equals only another null pin.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ProfileSwitchMutation) return false
    if (profileGuid != other.profileGuid) return false
    if (profileAccessPin != other.profileAccessPin) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = profileGuid.hashCode()
    // Uses the usual 31-multiplier combine, and a null pin contributes 0. For example, a guid hash
    // of h with a null pin gives 31*h.
    result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String = "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin)"

  companion object {
    private const val OPERATION_NAME: String = "ProfileSwitch"

    /**
     * Query text sent to the server. Success and failure arrive as two inline fragments keyed by
     * __typename, and their fields match the OnNGPProfileSwitchSuccess and
     * OnNGPProfileSwitchFailure classes below.
     */
    private const val DOCUMENT: String = "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
  }

  /**
   * ngpProfileSwitch is nullable, so callers must handle a response where the field is null.
   */
  class Data(
    val ngpProfileSwitch: NgpProfileSwitch?,
  ) : Mutation.Data {
    fun ngpProfileSwitch(): NgpProfileSwitch? = ngpProfileSwitch

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpProfileSwitch != other.ngpProfileSwitch) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = ngpProfileSwitch?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "Data(ngpProfileSwitch=$ngpProfileSwitch)"
  }

  class LocalizedString(
    val value: String?,
  ) {
    fun value(): String? = value

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is LocalizedString) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = value?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "LocalizedString(value=$value)"
  }

  /**
   * token is non-null here, matching the token selection inside accessToken on the success branch.
   */
  class AccessToken(
    val token: String,
  ) {
    fun token(): String = token

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is AccessToken) return false
      if (token != other.token) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = token.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "AccessToken(token=$token)"
  }

  /**
   * id and loggingId both come from the ngpProfile selection and are both non-null.
   */
  class NgpProfile(
    val id: String,
    val loggingId: String,
  ) {
    fun id(): String = id
    fun loggingId(): String = loggingId

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NgpProfile) return false
      if (id != other.id) return false
      if (loggingId != other.loggingId) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = id.hashCode()
      result = 31 * result + loggingId.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "NgpProfile(id=$id, loggingId=$loggingId)"
  }

  class NgpAuthenticatedUser(
    val id: String,
  ) {
    fun id(): String = id

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NgpAuthenticatedUser) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = id.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "NgpAuthenticatedUser(id=$id)"
  }

  /**
   * Holds the fields of the success fragment: accessToken and ngpProfile are required, while
   * ngpAuthenticatedUser may be null even on success.
   */
  class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?,
  ) {
    fun accessToken(): AccessToken = accessToken
    fun ngpProfile(): NgpProfile = ngpProfile
    fun ngpAuthenticatedUser(): NgpAuthenticatedUser? = ngpAuthenticatedUser

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPProfileSwitchSuccess) return false
      if (accessToken != other.accessToken) return false
      if (ngpProfile != other.ngpProfile) return false
      if (ngpAuthenticatedUser != other.ngpAuthenticatedUser) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = accessToken.hashCode()
      result = 31 * result + ngpProfile.hashCode()
      result = 31 * result + (ngpAuthenticatedUser?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "OnNGPProfileSwitchSuccess(accessToken=$accessToken, ngpProfile=$ngpProfile, ngpAuthenticatedUser=$ngpAuthenticatedUser)"
  }

  class OnNGPProfileSwitchFailure(
    val reason: CommandValue,
    val localizedString: LocalizedString?,
  ) {
    fun reason(): CommandValue = reason
    fun localizedString(): LocalizedString? = localizedString

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OnNGPProfileSwitchFailure) return false
      // reason is compared by identity rather than equals, so two failures match only when they
      // hold the same CommandValue instance.
      if (reason !== other.reason) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = reason.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "OnNGPProfileSwitchFailure(reason=$reason, localizedString=$localizedString)"
  }

  /**
   * Carries __typename plus one nullable field per inline fragment. Because both fragment fields
   * are nullable, callers must test them rather than assume a branch.
   */
  class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
  ) {
    fun __typename(): String = __typename
    fun onNGPProfileSwitchSuccess(): OnNGPProfileSwitchSuccess? = onNGPProfileSwitchSuccess
    fun onNGPProfileSwitchFailure(): OnNGPProfileSwitchFailure? = onNGPProfileSwitchFailure

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NgpProfileSwitch) return false
      if (__typename != other.__typename) return false
      if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
      if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProfileSwitchSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPProfileSwitchFailure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "NgpProfileSwitch(__typename=$__typename, onNGPProfileSwitchSuccess=$onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure=$onNGPProfileSwitchFailure)"
  }
}
