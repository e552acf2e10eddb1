package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.c.AuthFailureError
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError

/**
 * The GraphQL repository: Apollo over the MSL data request sender. A mutation for a profile names
 * it in the request header GraphQLMSLVolleyRequest.PROFILE_GUID_HEADER.
 */
class GraphQLRepositoryImpl(dataRequestSender: AuthFailureError) : NoConnectionError {
  private val apolloClient = ApolloClient.Builder()
    // Apollo needs a server URL; the sender sends every request to the endpoint it reads itself.
    .serverUrl(dataRequestSender.endpointUrl() ?: "")
    .httpEngine(com.netflix.nfgsdk.internal.graphql.impl.b.e.NoConnectionError(dataRequestSender))
    .build()

  override suspend fun <Q : Query.Data> query(query: Query<Q>, logMessage: String): ApolloResponse<Q> {
    Log.d(TAG, "query ${query.name()} $logMessage")
    return apolloClient.query(query).execute()
  }

  override suspend fun <M : Mutation.Data> mutate(
    mutation: Mutation<M>,
    callType: com.netflix.mediaclient.d.b.a.d.NoConnectionError,
    profileGuid: String?,
    switchProfileMutation: Boolean
  ): ApolloResponse<M> {
    Log.d(TAG, "mutation ${mutation.name()} ($callType) profile switch: $switchProfileMutation")
    val call = apolloClient.mutation(mutation)
    if (profileGuid != null) {
      call.addHttpHeader(GraphQLMSLVolleyRequest.PROFILE_GUID_HEADER, profileGuid)
    }
    return call.execute()
  }

  private companion object {
    const val TAG = "nf_graphql_repository"
  }
}
