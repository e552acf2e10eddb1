/*
 * Runs GraphQLRepositoryImpl against a local StubServer. The server's URL is passed through the
 * nfgsdk.endpoint.prod system property before the request sender and repository are built. Each
 * test gets a new server on a free port and a new sender, and the property is cleared afterwards
 * so it cannot leak into other tests. The tests cover a typed query, mutations with and without a
 * profile, reuse of an issued token, and two kinds of failed request.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.c.AuthFailureError as DataRequestSender
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError as CreateAutoLoginToken
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.addContext as SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.b.Event
import com.netflix.nfgsdk.stub.server.StubServer
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GraphQLRepositoryImplTest {
    private val endpoint = "nfgsdk.endpoint.prod"
    private lateinit var sender: DataRequestSender
    private lateinit var repository: GraphQLRepositoryImpl

    @Before
    fun start() {
        // Port 0 lets the server pick a free port, which start returns and the URL takes.
        System.setProperty(endpoint, "http://127.0.0.1:${StubServer.start(0)}/graphql")
        sender = DataRequestSender(RuntimeEnvironment.getApplication())
        repository = GraphQLRepositoryImpl(sender)
    }

    @After
    fun stop() {
        StubServer.stop()
        System.clearProperty(endpoint)
    }

    @Test
    fun queryGetsTypedData() {
        val config = runBlocking { repository.query(SdkConfigQuery(null)) }.dataAssertNoErrors.ngpSdkConfig()
        assertEquals(false, config.androidSdkConfig()?.isSsoDisabled)
    }

    @Test
    fun mutationRunsForTheProfileItNames() {
        val token = runBlocking {
            repository.mutate(CreateAutoLoginToken(Event.UNKNOWN__), profileGuid = "PROFILE-ALICE")
        }.dataAssertNoErrors.createAutoLoginToken()
        assertTrue(token.isNotBlank())

        // Without a profile the server answers with a GraphQL error rather than a failed call, so
        // mutate returns errors with null data and does not throw.
        val anonymous = runBlocking { repository.mutate(CreateAutoLoginToken(Event.UNKNOWN__)) }
        assertNull(anonymous.data)
        assertEquals("UNAUTHENTICATED", anonymous.errors!!.single().extensions!!["errorType"])
    }

    @Test
    fun issuedTokenGoesWithLaterRequests() {
        val switched = runBlocking {
            repository.mutate(ProfileSwitchMutation("PROFILE-ALICE", null), profileGuid = "PROFILE-ALICE")
        }.dataAssertNoErrors
        // After the switch the sender holds the access token from the reply. The next mutation
        // then succeeds without a profileGuid, where the anonymous one in the previous test
        // failed.
        assertEquals(switched.ngpProfileSwitch()!!.onNGPProfileSwitchSuccess!!.accessToken.token(), sender.accessToken)

        val token = runBlocking { repository.mutate(CreateAutoLoginToken(Event.UNKNOWN__)) }
        assertNotNull(token.dataAssertNoErrors.createAutoLoginToken())
    }

    @Test
    fun refusedConnectionFailsWithItsNetworkStatus() {
        // Binding port 0 and closing the socket at once gives a port on which nothing listens, so
        // the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(endpoint, "http://127.0.0.1:$closedPort/graphql")
        val failure = runCatching { runBlocking { repository.query(SdkConfigQuery(null)) } }.exceptionOrNull()
        assertTrue(failure is ApolloNetworkException)
        // The status code sits two causes deep under the Apollo network exception.
        assertEquals(StatusCode.NO_CONNECTIVITY, (failure!!.cause!!.cause as StatusCodeError).NoConnectionError())

        System.clearProperty(endpoint)
        // With the property cleared the request cannot be queued, and the cause's message says so.
        val unsent = runCatching { runBlocking { repository.query(SdkConfigQuery(null)) } }.exceptionOrNull()
        assertTrue(unsent!!.cause!!.message!!.startsWith("Could not add to queue"))
    }
}
