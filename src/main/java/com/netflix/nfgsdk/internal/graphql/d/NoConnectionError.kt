/*
 * Declares how Apollo GraphQL operations are run: query takes an optional log message, and mutate
 * also takes a call type that defaults to NORMAL, an optional profile GUID and a profile-switch
 * flag.
 */
package com.netflix.nfgsdk.internal.graphql.d

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

interface NoConnectionError {
    suspend fun <Q : Query.Data> query(query: Query<Q>, logMessage: String = ""): ApolloResponse<Q>

    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        callType: com.netflix.mediaclient.d.b.a.d.NoConnectionError =
            com.netflix.mediaclient.d.b.a.d.NoConnectionError.NORMAL,
        profileGuid: String? = null,
        switchProfileMutation: Boolean = false
    ): ApolloResponse<M>
}
