/*
 * Describes the GetAggregatedStatValue GraphQL query for the Apollo Kotlin client, which fetches
 * one aggregated statistic by its definition name. serializeVariables writes the single
 * aggregatedStatName variable, and the adapter from adapter() parses the reply. rootField supplies
 * the selection set for caching. The result is a union outcome read through the
 * aggregatedStatOutcome fragment and held in Data as a values object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.Request
import com.netflix.nfgsdk.internal.graphql.data.c.ServerError
import com.netflix.nfgsdk.internal.graphql.data.fragment.values

class NetworkError(
  val aggregatedStatName: String
) : Query<NetworkError.AuthFailureError> {
  override fun id(): String {
    return "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"
  }

  override fun name(): String = "GetAggregatedStatValue"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable is sent as aggregatedStatName and the document maps it onto the
    // statDefinitionName argument of the field.
    Request.ResourceLocationType.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<NetworkError.AuthFailureError> = ServerError.ParseError.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.toJsonArray.JSONException.type()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.d.NoConnectionError.root()).build()
  }

  /**
   * Only the NGPStat_StatValueSuccess branch selects data fields; the unknown-definition and
   * not-found branches return just __typename, so callers tell them apart by type name alone.
   */
  override fun document(): String =
      "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetworkError) return false
    // Equality and hashCode depend only on aggregatedStatName, so two queries for the same stat
    // compare and hash as equal.
    return aggregatedStatName == other.aggregatedStatName
  }

  override fun hashCode(): Int = aggregatedStatName.hashCode()

  override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  companion object {}

  data class AuthFailureError(
    val ngpStat_aggregatedStatValue: JSONException?
  ) : Query.Data {
    fun ngpStat_aggregatedStatValue(): JSONException? = ngpStat_aggregatedStatValue
  }

  /**
   * The spread fragment is held as a non-null value, so it is read for every returned object
   * whichever outcome branch it is.
   */
  data class JSONException(
    val __typename: String,
    val aggregatedStatOutcome: values
  ) {
    fun __typename(): String = __typename
    fun aggregatedStatOutcome(): values = aggregatedStatOutcome
  }
}
