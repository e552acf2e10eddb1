/*
 * Selections of GetAggregatedStatValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selection tree for GetAggregatedStatValue. A single root field takes a stat name and returns an
 * outcome whose __typename selects one of three branches. The success branch carries the stat's
 * name and aggregated value. The two error branches carry nothing beyond their type name.
 */
object NoConnectionError {
  /**
   * Both fields are non-null, so a success is declared to carry the definition name and an
   * aggregatedStatValue of the LongType type.
   */
  private val __onNGPStatStatValueSuccess1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statDefinitionName",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "aggregatedStatValue",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LongType.type)
    ).build()
  )

  /**
   * Selects only __typename, so this error is told apart by its type name alone.
   */
  private val __onNGPStatUnknownStatDefinitionError2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  private val __onNGPStatStatValueNotFoundError3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * For a response whose __typename is "NGPStat_StatValueNotFoundError", only the third fragment
   * matches and the result holds just that type name. For "NGPStat_StatValueSuccess", the result
   * adds statDefinitionName and aggregatedStatValue instead.
   */
  private val __onNGPStatStatValueOutcome4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueSuccess",
      possibleTypes = listOf("NGPStat_StatValueSuccess")
    ).selections(__onNGPStatStatValueSuccess1).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_UnknownStatDefinitionError",
      possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
    ).selections(__onNGPStatUnknownStatDefinitionError2).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueNotFoundError",
      possibleTypes = listOf("NGPStat_StatValueNotFoundError")
    ).selections(__onNGPStatStatValueNotFoundError3).build()
  )

  /**
   * The wrapping fragment's possibleTypes names all three concrete outcomes, so any of them passes
   * into the inner branching.
   */
  private val __ngpStataggregatedStatValue5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueOutcome",
      possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError")
    ).selections(__onNGPStatStatValueOutcome4).build()
  )

  /**
   * The argument is called statDefinitionName on the field but is fed from the operation variable
   * aggregatedStatName. Renaming either side breaks that binding.
   */
  private val __root6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_aggregatedStatValue",
      type = com.netflix.nfgsdk.internal.graphql.data.b.UiLocale.type()
    ).arguments(listOf(
      CompiledArgument.Builder("statDefinitionName", CompiledVariable("aggregatedStatName")).build()
    )).selections(__ngpStataggregatedStatValue5).build()
  )

  /**
   * Returns the prebuilt tree; the same list instance comes back on every call.
   */
  fun root(): List<CompiledSelection> = __root6
}
