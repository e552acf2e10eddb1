/*
 * Sends a batch of stored stats to the server as one GraphQL mutation and turns the reply into one
 * result per stat. The constructor converts each stat to a mutation item and builds the mutation
 * once. submit blocks on the mutate call, then mapResults pairs reply entries with statsList by
 * index. Failures become a StatsException whose status separates network, unavailable and internal
 * errors.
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
import com.netflix.nfgsdk.internal.graphql.data.b.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.b.ScreenResolution
import com.netflix.nfgsdk.internal.graphql.data.b.WifiConnection
import com.netflix.nfgsdk.internal.graphql.data.b.WiredConnection
import com.netflix.nfgsdk.internal.graphql.data.logEvent
import com.netflix.nfgsdk.internal.stats.NetworkError
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking

internal class NoConnectionError(private val userAgent: UserAgent, private val statsList: List<Stat>, private val profileGuid: String?) : ParseError {
    /**
     * Items keep the order of statsList, which mapResults relies on when it matches reply entries
     * by position.
     */
    private val wifiConnections = statsList.map {
        WifiConnection(it.name, it.value, it.uniqueKey)
    }
    val mutation = logEvent(wifiConnections)

    /**
     * Submits the stats and returns the results of the operation.
     */
    @Throws(StatsException::class, InterruptedException::class)
    override fun submit(): List<Stats.SubmitStatResult> = runBlocking {
        // Declared outside the try so the catch block can inspect server errors: it stays null if
        // mutate itself throws, but is set when only dataAssertNoErrors throws.
        var response: ApolloResponse<logEvent.AuthFailureError>? = null
        try {
            Log.d(TAG, "executing SubmitStatsBatchRequest")
            statsList.forEach {
                Log.d(TAG, it.toString())
            }
            response = userAgent.graphQLRepository().mutate(
                mutation,
                com.netflix.mediaclient.d.b.a.d.NoConnectionError.NORMAL,
                profileGuid
            )
            // dataAssertNoErrors throws an ApolloException when the reply carries errors or no
            // data, so that case reaches the catch below with response already set.
            mapResults(response.dataAssertNoErrors.ngpStat_submitStatValues())
        } catch (e: ApolloException) {
            Log.e(TAG, "ApolloException ${e.localizedMessage}")
            // The status is chosen in order: a network exception gives ERROR_NETWORK; otherwise
            // any reply error whose extensions hold errorType "UNAVAILABLE" gives
            // ERROR_UNAVAILABLE; everything else stays ERROR_INTERNAL.
            var err = StatsStatus.ERROR_INTERNAL
            if (e is ApolloNetworkException) {
                err = StatsStatus.ERROR_NETWORK
            } else if (response?.errors?.isNotEmpty() == true) {
                val unavailableError = response.errors?.any {
                    it.extensions?.get("errorType") == "UNAVAILABLE"
                } == true
                if (unavailableError) {
                    err = StatsStatus.ERROR_UNAVAILABLE
                }
            }
            throw StatsException(err, "SubmitStatsBatchRequest threw an exception", e)
        }
    }

    /**
     * Maps the submitStats mutation results and zips them with the submitted stats. If the
     * returned list size does not match the input list size, return an internal error for all.
     */
    private fun mapResults(returnedStats: List<logEvent.JSONException>?) : List<Stats.SubmitStatResult> {
        // A null list also fails this check, since null never equals statsList.size; for example,
        // 3 stats answered with 2 entries yield three ERROR_INTERNAL results rather than a partial
        // mapping.
        if (returnedStats?.size != statsList.size) {
            Log.e(TAG, "Result list size ${returnedStats?.size} does not match input list size ${statsList.size}")
            return NetworkError.JSONException.statResults(StatsStatus.ERROR_INTERNAL, statsList)
        }
        val results = mutableListOf<Stats.SubmitStatResult>()
        statsList.indices.forEach {
            val returnedStat = returnedStats[it]
            // Each reply entry is classified by its GraphQL typename, and each result is added at
            // its stat's index, so results[i] always describes statsList[i].
            when (returnedStat.__typename()) {
                WiredConnection.AuthFailureError.type().name -> {
                    val wiredConnection = returnedStat.statOutcome().onSubmitStatValueSuccess()
                    // The aggregated value is read as any Number and narrowed to Long, so 12.0
                    // becomes 12.
                    val stat = AggregatedStat(wiredConnection?.statDefinitionName()!!, (wiredConnection?.aggregatedStatValue() as Number).toLong())
                    results.add(NetworkError.JSONException.itemResult(StatsStatus.OK, NetworkError.JSONException.toStatItem(statsList[it]), stat))
                }
                // Unknown and archived stat outcomes are reported for that item only and do not
                // fail the rest of the batch.
                GameSdkVersion.ParseError.type().name -> {
                    results.add(
                        NetworkError.JSONException.itemResult(
                            StatsStatus.ERROR_UNKNOWN_STAT,
                            NetworkError.JSONException.toStatItem(statsList[it])
                        )
                    )
                }
                ScreenResolution.NetworkError.type().name -> {
                    results.add(
                        NetworkError.JSONException.itemResult(
                            StatsStatus.ERROR_ARCHIVED_STAT,
                            NetworkError.JSONException.toStatItem(statsList[it])
                        )
                    )
                }
                else -> {
                    // An unrecognized typename is logged and reported as ERROR_UNKNOWN, so the
                    // result list still matches the input size.
                    Log.e(
                        TAG, "Unknown typename: ${returnedStat.__typename()}"
                    )
                    results.add(
                        NetworkError.JSONException.itemResult(
                            StatsStatus.ERROR_UNKNOWN, NetworkError.JSONException.toStatItem(statsList[it])
                        )
                    )
                }
            }
        }
        return results
    }

    companion object {
        /** Class identifier for logging. */
        private const val TAG = "nf_SubmitStatBatchRequest"
    }
}
