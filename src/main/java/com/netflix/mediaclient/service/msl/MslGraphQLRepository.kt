package com.netflix.mediaclient.service.msl

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.service.c.AuthFailureError as DataRequestSender
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError as GraphQLRepository

/**
 * The GraphQL repository as one user: requests carry that user's credentials from the MSL store.
 * A reply that renews them updates the store; a reply that rejects them asks the user agent to
 * sign the user out. A request made for another profile (a profile switch) leaves the store alone.
 */
class MslGraphQLRepository internal constructor(
    private val delegate: GraphQLRepository,
    private val sender: DataRequestSender,
    private val agent: JSONException
) : GraphQLRepository {
    @Volatile
    private var user: String? = null

    /** Requests go out as this profile from now on, with its credentials when the store holds them. */
    fun setUser(profileGuid: String?) {
        user = profileGuid
        agent.credentials(profileGuid)?.let { sender.setAccessToken(it) }
    }

    internal fun clearUser() {
        user = null
        sender.setAccessToken(null)
    }

    override suspend fun <Q : Query.Data> query(query: Query<Q>, logMessage: String): ApolloResponse<Q> {
        val sentAs = user
        return afterReply(sentAs, delegate.query(query, logMessage))
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        callType: com.netflix.mediaclient.d.b.a.d.NoConnectionError,
        profileGuid: String?,
        switchProfileMutation: Boolean
    ): ApolloResponse<M> {
        val sentAs = user
        val response = delegate.mutate(mutation, callType, profileGuid, switchProfileMutation)
        return if (switchProfileMutation || (profileGuid != null && profileGuid != user)) response else afterReply(sentAs, response)
    }

    /**
     * The reply counts for the user the request went out as, and only while that user is still
     * the current one: a request sent before a profile was selected (the sign-in's SSO token)
     * says nothing of that profile's credentials.
     */
    private fun <D : Operation.Data> afterReply(sentAs: String?, response: ApolloResponse<D>): ApolloResponse<D> {
        val current = user
        if (current == null || current != sentAs || !agent.hasCredentials(current)) return response
        if (response.errors.orEmpty().any { it.extensions?.get("errorType") == "UNAUTHENTICATED" }) {
            agent.onCredentialsRejected(current)
            return response
        }
        val token = sender.getAccessToken()
        if (token != null && token != agent.credentials(current)) {
            agent.putCredentials(current, token)
            agent.onTokenRenewed(token)
        }
        return response
    }
}
