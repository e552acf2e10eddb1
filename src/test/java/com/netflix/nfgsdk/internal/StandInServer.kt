package com.netflix.nfgsdk.internal

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError
import com.netflix.nfgsdk.stub.server.StubServer
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment

/**
 * Test access to the stand-in back end started in this process: a user agent of one profile
 * whose GraphQL repository posts straight to the server, naming the profile in its header.
 */
object StandInServer {
    private var started: Any? = null
    private var current = 0

    /** The port of the server these tests started; started again when another test replaced it. */
    val port: Int
        @Synchronized get() {
            if (StubServer.state() == null || StubServer.state() !== started) {
                current = StubServer.start(0)
                started = StubServer.state()
            }
            return current
        }

    /** The SDK object the cloud-save requests carry: the save reads the app's context from it. */
    val sdk get() = Request.ResourceLocationType(GameAppContext.ParseError(RuntimeEnvironment.getApplication()))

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
