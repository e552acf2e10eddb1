/*
 * Selections of NgpSSOLogin.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selection tree for NgpSSOLogin. The root field takes an ssoToken and resolves, by __typename, to
 * either a success carrying an account or a failure carrying a cause and an optional localized
 * message. The account branch is borrowed from RootSelections rather than defined here.
 */
object NgpSSOLoginSelections {

  /**
   * Points at RootSelections.__account14, the same list that NgpLogin's success branch uses, so a
   * field added there also appears in this operation.
   */
  private val __onNGPSSOLoginSuccess15: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.AccountType.type)
    ).selections(RootSelections.__account14).build()
  )

  /**
   * value receives its locale argument from the operation variable "locale", so the operation must
   * declare that variable. value itself is nullable.
   */
  private val __localizedString16: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).arguments(listOf(
      CompiledArgument.Builder("locale", CompiledVariable("locale")).build()
    )).build()
  )

  private val __onNGPSSOLoginFailure17: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.MobileConnection.type())
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedString16).build()
  )

  /**
   * At most one of the two fragments matches a given response object, chosen by its __typename.
   */
  private val __ngpSSOLogin18: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
    ).selections(__onNGPSSOLoginSuccess15).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
    ).selections(__onNGPSSOLoginFailure17).build()
  )

  /**
   * The root field is not wrapped in CompiledNotNullType, so ngpSSOLogin may itself be null.
   */
  private val __root19: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSSOLogin",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Esn.type()
    ).arguments(listOf(
      CompiledArgument.Builder("ssoToken", CompiledVariable("ssoToken")).build()
    )).selections(__ngpSSOLogin18).build()
  )

  /**
   * Exposed as a property getter that returns the prebuilt __root19 on each access.
   */
  val __root: List<CompiledSelection>
    get() = __root19
}
