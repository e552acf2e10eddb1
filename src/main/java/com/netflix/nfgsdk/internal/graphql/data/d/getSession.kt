/*
 * Selections of SubmitStatsBatch.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection tree for the ngpStat_submitStatValues mutation, which returns a list of
 * outcomes built from a two-level fragment structure.
 */
object getSession {
  /**
   * Success branch: statDefinitionName, plus statValue and aggregatedStatValue, which are both
   * typed by LongType and non-null.
   */
  private val __onNGPStatSubmitStatValueSuccess1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statDefinitionName",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "statValue",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LongType.type)
    ).build(),
    CompiledField.Builder(
      name = "aggregatedStatValue",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.LongType.type)
    ).build()
  )

  /**
   * The two error branches select nothing but __typename. An error result therefore tells only
   * which kind of error occurred, and no message is read.
   */
  private val __onNGPStatUnknownStatDefinitionError2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  private val __onNGPStatArchivedStatDefinitionError3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build()
  )

  /**
   * Inner level: __typename again, then one fragment for each of the three concrete outcome types.
   */
  private val __onNGPStatSubmitStatValueOutcome4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_SubmitStatValueSuccess",
      possibleTypes = listOf("NGPStat_SubmitStatValueSuccess")
    ).selections(__onNGPStatSubmitStatValueSuccess1).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_UnknownStatDefinitionError",
      possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
    ).selections(__onNGPStatUnknownStatDefinitionError2).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_ArchivedStatDefinitionError",
      possibleTypes = listOf("NGPStat_ArchivedStatDefinitionError")
    ).selections(__onNGPStatArchivedStatDefinitionError3).build()
  )

  /**
   * Outer level: a single fragment on NGPStat_SubmitStatValueOutcome whose possibleTypes lists all
   * three concrete types. It applies to every one of them and hands off to
   * __onNGPStatSubmitStatValueOutcome4. A new outcome type would need adding both here and in that
   * inner list.
   */
  private val __ngpStatsubmitStatValues5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_SubmitStatValueOutcome",
      possibleTypes = listOf("NGPStat_SubmitStatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
    ).selections(__onNGPStatSubmitStatValueOutcome4).build()
  )

  /**
   * The root field is a non-null list of non-null outcomes. Its data argument takes the whole
   * statsArray variable.
   */
  private val __root6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_submitStatValues",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.UserInput.type())))
    ).arguments(listOf(
      CompiledArgument.Builder("data", CompiledVariable("statsArray")).build()
    )).selections(__ngpStatsubmitStatValues5).build()
  )

  fun root(): List<CompiledSelection> = __root6
}
