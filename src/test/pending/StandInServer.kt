package com.netflix.nfgsdk.internal

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError
import com.netflix.nfgsdk.stub.server.StubServer
import java.lang.reflect.Proxy

/**
 * Test access to the stand-in back end started in this process: a user agent of one profile
 * whose GraphQL repository posts straight to the server, naming the profile in its header.
 */
object StandInServer {
    val port: Int by lazy { StubServer.start(0) }

    /** The SDK object the cloud-save requests carry; they call nothing on it. */
    val sdk = Proxy.newProxyInstance(NetflixSdk::class.java.classLoader, arrayOf(NetflixSdk::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as NetflixSdk

    fun userAgent(profileGuid: String): UserAgent {
        val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:$port/graphql")
            .addHttpHeader(StubServer.PROFILE_HEADER, profileGuid).build()
        val repository = object : NoConnectionError {
            override suspend fun <Q : Query.Data> query(query: Query<Q>, logMessage: String): ApolloResponse<Q> =
                client.query(query).execute()

            override suspend fun <M : Mutation.Data> JSONException(
                mutation: Mutation<M>,
                callType: com.netflix.mediaclient.d.b.a.d.NoConnectionError,
                profileGuid: String?,
                switchProfileMutation: Boolean,
            ): ApolloResponse<M> = client.mutation(mutation).execute()
        }
        return Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentProfileGuid" -> profileGuid
                "NetworkError" -> repository
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserAgent
    }
}
