/*
 * Holds the data of a GraphQL fragment as an immutable value: a __typename plus three nullable
 * inline-fragment fields named for NGPStat types, each typed by a nested class below. The
 * no-argument functions just return the matching properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class values(
  val __typename: String,
  val onNGPStat_StatValueSuccess: values.NoConnectionError?,
  val onNGPStat_UnknownStatDefinitionError: values.JSONException?,
  val onNGPStat_StatValueNotFoundError: values.AuthFailureError?,
) : Fragment.Data {
  fun __typename(): String = __typename
  fun onNGPStat_StatValueSuccess(): NoConnectionError? = onNGPStat_StatValueSuccess
  fun onNGPStat_UnknownStatDefinitionError(): JSONException? = onNGPStat_UnknownStatDefinitionError
  fun onNGPStat_StatValueNotFoundError(): AuthFailureError? = onNGPStat_StatValueNotFoundError

  /**
   * The success case keeps the stat name and its aggregated value, typed Any, so callers must
   * check or cast it.
   */
  data class NoConnectionError(
    val statDefinitionName: String,
    /**
     * The aggregated value of the stat.
     */
    val aggregatedStatValue: Any,
  ) {
    fun statDefinitionName(): String = statDefinitionName
    fun aggregatedStatValue(): Any = aggregatedStatValue
  }

  data class JSONException(
    val __typename: String,
  ) {
    fun __typename(): String = __typename
  }

  data class AuthFailureError(
    val __typename: String,
  ) {
    fun __typename(): String = __typename
  }
}
