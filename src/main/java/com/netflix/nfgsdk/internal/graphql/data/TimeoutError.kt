/*
 * Describes the NgpCheckAccess GraphQL mutation for the Apollo client, which sends the two
 * nullable variables ngpToken and gamerAccessToken. The response tree mirrors the nested inline
 * fragments of document(). Data holds an optional NgpCheckAccess, which has one nullable slot each
 * for OnNGPAccess and OnNGPAccessDeniedError. OnNGPAccess always carries Limits, which in turn has
 * slots for OnNGPLimits and OnNGPLimitsExceededError. Every node keeps the values it was built
 * with, and each equals and hashCode pair walks all fields in declaration order, counting a null
 * field as 0.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType as debug
import com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction as dumpSession

class TimeoutError(
  val ngpToken: String?,
  val gamerAccessToken: String?
) : Mutation<TimeoutError.AuthFailureError> {
  /**
   * __typename is the only field this node always holds. The two fragment properties are nullable,
   * since each fragment applies only when the returned type matches it.
   */
  class values(
    val __typename: String,
    val onNGPAccess: Request?,
    val onNGPAccessDeniedError: ServerError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is values) return false
      if (__typename != other.__typename) return false
      if (onNGPAccess != other.onNGPAccess) return false
      if (onNGPAccessDeniedError != other.onNGPAccessDeniedError) return false
      return true
    }

    /**
     * Folds the three fields in order. With a __typename hash of 1 and both fragments null, the
     * result is 31*(31*1+0)+0 = 961. Reordering the fields would change every hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAccessDeniedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpCheckAccess(__typename=$__typename, onNGPAccess=$onNGPAccess, onNGPAccessDeniedError=$onNGPAccessDeniedError)"
    }
  }

  /**
   * Holds the ngpToken selected by the `... on NGPLimits` fragment. Unlike the mutation's own
   * ngpToken variable, it is non-null.
   */
  class valueOf(
    val ngpToken: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is valueOf) return false
      if (ngpToken != other.ngpToken) return false
      return true
    }

    override fun hashCode(): Int {
      return ngpToken.hashCode()
    }

    override fun toString(): String {
      return "OnNGPLimits(ngpToken=$ngpToken)"
    }
  }

  /**
   * action is required and localizedString is optional, following the `... on
   * NGPAccessDeniedError` selection. Its text uses the LocalizedString1 type rather than
   * LocalizedString.
   */
  class ServerError(
    val action: dumpSession,
    val localizedString: NoConnectionError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ServerError) return false
      if (action != other.action) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = action.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
    }
  }

  /**
   * limits is required in this branch, while renewedAccessToken is optional.
   */
  class Request(
    val renewedAccessToken: TimeoutError_2?,
    val limits: JSONException,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Request) return false
      if (renewedAccessToken != other.renewedAccessToken) return false
      if (limits != other.limits) return false
      return true
    }

    /**
     * Starts from 0 when renewedAccessToken is null, so the hash then equals the limits hash: 31*0
     * + L = L.
     */
    override fun hashCode(): Int {
      var result = renewedAccessToken?.hashCode() ?: 0
      result = 31 * result + limits.hashCode()
      return result
    }

    override fun toString(): String {
      return "OnNGPAccess(renewedAccessToken=$renewedAccessToken, limits=$limits)"
    }
  }

  /**
   * Both fields are nullable. Two instances with both fields null are equal, and each hashes to 0.
   */
  class ResourceLocationType(
    val reason: debug?,
    val localizedString: ParseError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResourceLocationType) return false
      if (reason != other.reason) return false
      if (localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = reason?.hashCode() ?: 0
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
    }
  }

  /**
   * Serves the limits-exceeded branch, while LocalizedString1 serves the access-denied branch.
   * Both hold the same nullable value, but because equals checks the exact type, a LocalizedString
   * never equals a LocalizedString1 with the same text.
   */
  class ParseError(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var result = value?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "LocalizedString(value=$value)"
    }
  }

  /**
   * Mirrors the limits selection: __typename plus one nullable slot each for the NGPLimits and
   * NGPLimitsExceededError fragments.
   */
  class JSONException(
    val __typename: String,
    val onNGPLimits: valueOf?,
    val onNGPLimitsExceededError: ResourceLocationType?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (__typename != other.__typename) return false
      if (onNGPLimits != other.onNGPLimits) return false
      if (onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false
      return true
    }

    /**
     * Folds __typename, then onNGPLimits, then onNGPLimitsExceededError. With a __typename hash of
     * 2 and only onNGPLimits set to hash 3, the result is 31*(31*2+3)+0 = 2015.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
      result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Limits(__typename=$__typename, onNGPLimits=$onNGPLimits, onNGPLimitsExceededError=$onNGPLimitsExceededError)"
    }
  }

  /**
   * Used within this mutation only by OnNGPAccessDeniedError.localizedString.
   */
  class NoConnectionError(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var result = value?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "LocalizedString1(value=$value)"
    }
  }

  /**
   * A null ngpCheckAccess hashes to 0, and two such Data instances compare equal.
   */
  class AuthFailureError(val ngpCheckAccess: values?) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (ngpCheckAccess != other.ngpCheckAccess) return false
      return true
    }

    override fun hashCode(): Int {
      var result = ngpCheckAccess?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(ngpCheckAccess=$ngpCheckAccess)"
    }
  }

  /**
   * Holds the string from the renewedAccessToken { token } selection, so its hash is simply that
   * string's hash.
   */
  class TimeoutError_2(val token: String) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TimeoutError_2) return false
      if (token != other.token) return false
      return true
    }

    override fun hashCode(): Int {
      return token.hashCode()
    }

    override fun toString(): String {
      return "RenewedAccessToken(token=$token)"
    }
  }

  /**
   * Each ${'$'} inserts a literal dollar sign. The ngpToken variable is passed to the ngpPlayToken
   * argument, so the Kotlin property name and the server argument name differ, and both variables
   * are declared as nullable String.
   */
  override fun document(): String =
      "mutation NgpCheckAccess(${'$'}ngpToken: String, ${'$'}gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: ${'$'}ngpToken, gamerAccessToken: ${'$'}gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

  /**
   * Must match the operation name written inside document().
   */
  override fun name(): String = "NgpCheckAccess"

  override fun id(): String = "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters
    ) {
    // Variables are written by the generated variables adapter
    com.netflix.nfgsdk.internal.graphql.data.c.addContext.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated data adapter so Data is read from a JSON object.
   */
  override fun adapter(): Adapter<AuthFailureError> =
      com.netflix.nfgsdk.internal.graphql.data.c.removeContext.AuthFailureErrorAdapter.obj()

  override fun rootField(): CompiledField {
    // Root "data" field typed with the schema's mutation type and the generated selection set
    return CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
      ).selections(
        com.netflix.nfgsdk.internal.graphql.data.d.send.root()
      ).build()
  }

  /**
   * Both tokens take part in equality. Two mutations whose tokens are both null are equal, and
   * each hashes to 0.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeoutError) return false
    if (ngpToken != other.ngpToken) return false
    if (gamerAccessToken != other.gamerAccessToken) return false
    return true
  }

  override fun hashCode(): Int {
    var result = ngpToken?.hashCode() ?: 0
    result = 31 * result + (gamerAccessToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken)"
  }

  companion object
}
