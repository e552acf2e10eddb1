/*
 * Builds the SubmitStatsBatch mutation, which sends a list of stat values in one request and
 * receives one outcome per submitted stat. The variable serializer writes each element of
 * statsArray as an NGPStat_SubmitStatValueInput, and the response is parsed into Data holding a
 * list of NgpStat_submitStatValue entries. Each entry carries its __typename plus the statOutcome
 * fragment. That fragment selects the name, value and aggregated value only for the success type.
 * The two error types expose nothing but __typename, so that name is how a caller tells the
 * outcomes apart.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.WifiConnection
import com.netflix.nfgsdk.internal.graphql.data.c.LogEventAdapters
import com.netflix.nfgsdk.internal.graphql.data.c.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome as removeContext

/**
 * The document types the variable as [NGPStat_SubmitStatValueInput!]!, so neither the list nor its
 * elements may be null, which the non-null Kotlin types enforce.
 */
data class logEvent(
  val statsArray: List<WifiConnection>,
) : com.apollographql.apollo3.api.Mutation<logEvent.AuthFailureError> {
  companion object {
    const val OPERATION_ID: String = "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"
    const val OPERATION_NAME: String = "SubmitStatsBatch"
    const val OPERATION_DOCUMENT: String =
        "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"
  }

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    getLoggingSource.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<AuthFailureError> =
      LogEventAdapters.AuthFailureErrorAdapter.obj()

  /**
   * Uses the same root type expression as NgpRevokePushConsent; only the selections passed here
   * differ between the two mutations.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.b.Mutation.type
  )
      .selections(com.netflix.nfgsdk.internal.graphql.data.d.getSession.root())
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

  /**
   * Submits a batch of Stat incrementals and returns the new aggregated value of each one.
   *
   * @param ngpStat_submitStatValues The outcome of each submitted Stat.
   */
  data class AuthFailureError(
    val ngpStat_submitStatValues: List<JSONException>,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    fun ngpStat_submitStatValues(): List<JSONException> = ngpStat_submitStatValues
  }

  /**
   * The submission of each Stat definition's value will be represented by an Outcome. There are several possible Outcometypes, each including different information.
   * The Success type includes:
   *  - the Stat def name
   *  - the incremental value
   *  - the new aggregated value
   *
   * @param statOutcome The outcome of the operation. There are several possible outcomes.
   */
  data class JSONException(
    val __typename: String,
    val statOutcome: removeContext,
  ) {
    fun __typename(): String = __typename
    fun statOutcome(): removeContext = statOutcome
  }
}
