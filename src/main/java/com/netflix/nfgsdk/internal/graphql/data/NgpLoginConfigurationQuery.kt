/*
 * Describes a GraphQL query with no arguments that fetches the login configuration and the list of
 * countries with phone code prefixes. The Apollo runtime builds the request from id, name and
 * document, then parses the response JSON through the adapter into the nested Data classes.
 * rootField describes the same selection tree to Apollo's cache.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray

@Suppress("unused", "UNCHECKED_CAST", "EnumEntryName", "LocalVariableName")
class NgpLoginConfigurationQuery() : Query<NgpLoginConfigurationQuery.Data> {
  /**
   * This id must stay paired with document(), because Apollo may send the id in place of the full
   * query text.
   */
  override fun id(): String = "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"

  override fun name(): String = "NgpLoginConfiguration"

  override fun document(): String =
      "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } customerSupport { phoneNumber } } countries { phoneCodePrefix code name { value } } }"

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the adapter declared elsewhere so that it reads one JSON object into Data.
   */
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.NgpLoginConfigurationQueryAdapters.NgpLoginConfigurationQueryAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = toJsonArray.JSONException.type()
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.d.VolleyError.root()
  ).build()

  /**
   * Both fields are nullable, so a response that lacks either top-level field still parses.
   */
  data class Data(
    val ngpLoginConfiguration: JSONException?,
    val countries: List<ParseError>?,
  ) : Query.Data

  /**
   * Only flowKey is required. Each nested block may be absent, and in UserLoginId and Password
   * every bound and pattern may be null, so callers must handle a missing rule.
   */
  data class JSONException(
    val flowKey: String,
    val recaptchaConfiguration: ResourceLocationType?,
    val userLoginId: valueOf?,
    val password: values?,
    val customerSupport: AuthFailureError?,
  )

  data class ResourceLocationType(
    val siteKey: String,
    val timeoutMs: Int,
  )

  data class valueOf(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  )

  data class values(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  )

  data class AuthFailureError(
    val phoneNumber: String?,
  )

  /**
   * Only code is required. The display name is wrapped in a nullable Name whose value may also be
   * null.
   */
  data class ParseError(
    val phoneCodePrefix: String?,
    val code: String,
    val name: NoConnectionError?,
  )

  data class NoConnectionError(
    val value: String?,
  )

  companion object
}
