/*
 * Selections of NgpCheckAccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Holds the selection tree for ngpCheckAccess, which has two levels of __typename dispatch. The
 * outcome is either NGPAccess or NGPAccessDeniedError. Inside NGPAccess, limits is either
 * NGPLimits or NGPLimitsExceededError. Lists are declared before the lists that embed them.
 */
object send {
  /**
   * Within renewedAccessToken, token is non-null.
   */
  private val __renewedAccessToken1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * ngpToken must be present whenever limits resolves to NGPLimits.
   */
  private val __onNGPLimits2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpToken",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * This is the text leaf for the exceeded-limits error; value is nullable.
   */
  private val __localizedString3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * Neither reason nor localizedString is wrapped in CompiledNotNullType, so an exceeded-limits
   * error may carry neither.
   */
  private val __onNGPLimitsExceededError4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LimitsExceededErrorType.type
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedString3).build()
  )

  /**
   * Limits dispatch works like this: "NGPLimits" reads ngpToken, "NGPLimitsExceededError" reads
   * reason and the localized value, and any other type yields only __typename.
   */
  private val __limits5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimits",
      possibleTypes = listOf("NGPLimits")
    ).selections(__onNGPLimits2).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimitsExceededError",
      possibleTypes = listOf("NGPLimitsExceededError")
    ).selections(__onNGPLimitsExceededError4).build()
  )

  /**
   * renewedAccessToken is nullable, so access may be granted without a renewed token. limits is
   * non-null, so every NGPAccess must carry a limits result, which is then resolved by its own
   * __typename.
   */
  private val __onNGPAccess6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "renewedAccessToken",
      type = com.netflix.nfgsdk.internal.graphql.data.b.reportOnStartSession.tokenType()
    ).selections(__renewedAccessToken1).build(),
    CompiledField.Builder(
      name = "limits",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LimitsResult.type)
    ).selections(__limits5).build()
  )

  /**
   * This text leaf belongs to the denied error. It has the same shape as __localizedString3 but is
   * a separate list, so either can change alone.
   */
  private val __localizedString7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * action is non-null, so every denied error must carry an action value; the localized text is
   * optional.
   */
  private val __onNGPAccessDeniedError8: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.AccessDeniedErrorAction.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.b.LocalizedString.type
    ).selections(__localizedString7).build()
  )

  /**
   * For example, "NGPAccessDeniedError" reads action and localizedString.value. "NGPAccess" reads
   * renewedAccessToken and then resolves limits.
   */
  private val __ngpCheckAccess9: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccess",
      possibleTypes = listOf("NGPAccess")
    ).selections(__onNGPAccess6).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccessDeniedError",
      possibleTypes = listOf("NGPAccessDeniedError")
    ).selections(__onNGPAccessDeniedError8).build()
  )

  /**
   * ngpPlayToken is bound to the variable ngpToken, and gamerAccessToken to a variable of the same
   * name. The variable ngpToken and the response field ngpToken in __onNGPLimits2 share a name,
   * but nothing in these selections links them.
   */
  private val __root10: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCheckAccess",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Platform.type()
    ).arguments(listOf(
      CompiledArgument.Builder("ngpPlayToken", CompiledVariable("ngpToken")).build(),
      CompiledArgument.Builder("gamerAccessToken", CompiledVariable("gamerAccessToken")).build()
    )).selections(__ngpCheckAccess9).build()
  )

  /**
   * Returns the top-level list of the tree.
   */
  fun root(): List<CompiledSelection> = __root10
}
