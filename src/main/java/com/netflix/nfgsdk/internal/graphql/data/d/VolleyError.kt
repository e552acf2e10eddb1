/*
 * Selections of NgpLoginConfiguration.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Compiled selection tree for a query with two independent root fields, ngpLoginConfiguration and
 * countries. Neither field takes arguments.
 */
object VolleyError {
  /**
   * Sub-selection of recaptchaConfiguration. siteKey and timeoutMs are non-null inside it, but the
   * parent field itself is nullable, so the whole object may be absent.
   */
  private val __recaptchaConfiguration1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteKey",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "timeoutMs",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type())
    ).build()
  )

  /**
   * Length bounds and pattern for userLoginId. Every field here is nullable, so each bound may be
   * missing on its own.
   */
  private val __userLoginId2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Has the same shape as __userLoginId2 but is a separate list, and both parent fields use
   * ParseError.type(). A change to that shape has to be made in both lists.
   */
  private val __password3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger.type()
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Customer support selects only a nullable phoneNumber.
   */
  private val __customerSupport4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneNumber",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Only flowKey is non-null at this level. The four nested objects are each nullable and point at
   * their own sub-selection list. Those lists must be declared above, because a list declared
   * later would still be null while this one is initialized.
   */
  private val __ngpLoginConfiguration5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flowKey",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "recaptchaConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.b.JSONException.type()
    ).selections(__recaptchaConfiguration1).build(),
    CompiledField.Builder(
      name = "userLoginId",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ParseError.type()
    ).selections(__userLoginId2).build(),
    CompiledField.Builder(
      name = "password",
      type = com.netflix.nfgsdk.internal.graphql.data.b.ParseError.type()
    ).selections(__password3).build(),
    CompiledField.Builder(
      name = "customerSupport",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Request.type()
    ).selections(__customerSupport4).build()
  )

  /**
   * Sub-selection for a country's localized name; it reads only value.
   */
  private val __name6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Per-country selection. code is the only non-null field, so phoneCodePrefix and name may each
   * be absent.
   */
  private val __countries7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneCodePrefix",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__name6).build()
  )

  /**
   * Root fields: ngpLoginConfiguration is nullable, and countries is a nullable list of non-null
   * entries. The list itself may be null, but when present it holds no null items.
   */
  private val __root8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLoginConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.b.NoConnectionError.type()
    ).selections(__ngpLoginConfiguration5).build(),
    CompiledField.Builder(
      name = "countries",
      type = CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.ServerError.type()))
    ).selections(__countries7).build()
  )

  /**
   * Returns the same prebuilt list on every call.
   */
  fun root(): List<CompiledSelection> = __root8
}
