package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Which on... property is set depends on __typename; any of them may be null.
 */
data class AggregatedStatOutcome(
  val __typename: String,
  val onNGPStat_StatValueSuccess: AggregatedStatOutcome.OnNGPStat_StatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_StatValueNotFoundError: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError?,
) : Fragment.Data {
  data class OnNGPStat_StatValueSuccess(
    val statDefinitionName: String,
    /**
     * The aggregated value of the stat.
     */
    val aggregatedStatValue: Any,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String,
  )

  data class OnNGPStat_StatValueNotFoundError(
    val __typename: String,
  )
}
