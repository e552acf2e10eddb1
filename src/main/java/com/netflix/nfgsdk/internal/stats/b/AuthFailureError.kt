/*
 * Fetches one aggregated stat value with a GraphQL query, and runBlocking holds the calling thread
 * until it ends. The reply variant is mapped onto a StatsStatus inside Stats.AggregatedStatResult.
 * Success carries the definition name and value, an unknown stat gives ERROR_UNKNOWN_STAT, a
 * missing value gives OK with no stat, and any other variant is logged as ERROR_UNKNOWN. An
 * ApolloException becomes a network, unavailable or internal error.
 */
package com.netflix.nfgsdk.internal.stats.b

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NetworkError as GetAggregatedStatValue
import kotlinx.coroutines.runBlocking

/**
 * Reads the aggregate of one stat for the current profile. A stat with no value yet has no
 * aggregate.
 */
internal class AuthFailureError(private val userAgent: UserAgent) {

    fun getAggregatedStat(statName: String): Stats.AggregatedStatResult = runBlocking {
        // The response is declared outside try so the catch can inspect the errors of a reply that
        // arrived but failed dataAssertNoErrors.
        var response: ApolloResponse<GetAggregatedStatValue.AuthFailureError>? = null
        try {
            response = userAgent.graphQLRepository().query(GetAggregatedStatValue(statName))
            val outcome = response.dataAssertNoErrors.ngpStat_aggregatedStatValue?.aggregatedStatOutcome
            val success = outcome?.onNGPStat_StatValueSuccess
            when {
                success != null -> Stats.AggregatedStatResult(StatsStatus.OK,
                    AggregatedStat(success.statDefinitionName, (success.aggregatedStatValue as Number).toLong()))
                outcome?.onNGPStat_UnknownStatDefinitionError != null -> Stats.AggregatedStatResult(StatsStatus.ERROR_UNKNOWN_STAT)
                outcome?.onNGPStat_StatValueNotFoundError != null -> Stats.AggregatedStatResult(StatsStatus.OK)
                else -> {
                    Log.e(TAG, "Unknown typename: ${outcome?.__typename}")
                    Stats.AggregatedStatResult(StatsStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            Log.e(TAG, "ApolloException ${e.localizedMessage}")
            val status = when {
                e is ApolloNetworkException -> StatsStatus.ERROR_NETWORK
                // Looks for any GraphQL error whose extensions carry errorType UNAVAILABLE. When
                // the query itself threw, response is still null, so this check fails and the
                // status falls to ERROR_INTERNAL.
                response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true -> StatsStatus.ERROR_UNAVAILABLE
                else -> StatsStatus.ERROR_INTERNAL
            }
            Stats.AggregatedStatResult(status)
        }
    }

    companion object {
        private const val TAG = "nf_GetAggregatedStatRequest"
    }
}
