package com.netflix.games.e

import android.app.NotificationManager
import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.netflix.mediaclient.util.init
import com.netflix.nfgsdk.internal.graphql.data.init as RevokePushConsent
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.stub.server.StubServer
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The messaging client against the stand-in server: the push token is registered while
 * notifications are on, its consent revoked while they are off, and push events are logged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessagingClientTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repo: GraphQLRepositoryImpl

    /** Names of the mutations the client completed, in order. */
    private val sent = Collections.synchronizedList(ArrayList<String>())

    private val recording by lazy {
        object : com.netflix.nfgsdk.internal.graphql.d.NoConnectionError by repo {
            override suspend fun <M : Mutation.Data> mutate(
                mutation: Mutation<M>,
                callType: com.netflix.mediaclient.d.b.a.d.NoConnectionError,
                profileGuid: String?,
                switchProfileMutation: Boolean
            ): ApolloResponse<M> = repo.mutate(mutation, callType, profileGuid, switchProfileMutation).also { sent.add(mutation.name()) }
        }
    }

    @Before
    fun start() {
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:${StubServer.start(0)}/")
        repo = GraphQLRepositoryImpl(com.netflix.mediaclient.service.c.AuthFailureError(context))
    }

    @After
    fun stop() {
        StubServer.stop()
        System.clearProperty("nfgsdk.endpoint.prod")
    }

    private fun client(notificationsEnabled: Boolean): JSONException {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(notificationsEnabled)
        val logger = com.netflix.games.JSONException()
        return NoConnectionError(MessagingStore(context), MessagingService(context) { recording }, EventSender(context, logger), logger)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    /** Whether the server held consent for the token (asking revokes it). */
    private fun serverHeld(token: String) =
        runBlocking { repo.mutate(RevokePushConsent(token)) }.data!!.revokePushConsent.infos!!.single()!!.success

    @Test
    fun registersThePushTokenWhileNotificationsAreOn() {
        client(notificationsEnabled = true).registerMessagingToken("token-1")
        waitFor { sent.isNotEmpty() }
        // The construction-time resend may also see the stored token: only registrations are sent.
        assertEquals(setOf("NgpRegisterPushConsent"), sent.toSet())
        assertEquals(true, serverHeld("token-1"))
        assertEquals("token-1", init.getStringPref(context, "nf_push_token", null))
    }

    @Test
    fun revokesThePushTokenWhileNotificationsAreOff() {
        client(notificationsEnabled = true).registerMessagingToken("token-2")
        waitFor { sent.isNotEmpty() }
        client(notificationsEnabled = false)
        waitFor { "NgpRevokePushConsent" in sent }
        assertEquals(setOf("NgpRegisterPushConsent", "NgpRevokePushConsent"), sent.toSet())
        assertEquals("NgpRevokePushConsent", sent.last())
        assertEquals(false, serverHeld("token-2"))
    }

    @Test
    fun logsPushEventsWithTheirTrackingIds() {
        client(notificationsEnabled = true).notifyMessagingEvent(
            ParseError.RECEIVED, """{"localTrackingGuid":"g","trackingInfo":"{\"messageGuid\":\"m\"}"}""")
        var logged: JSONObject? = null
        waitFor {
            logged = ShadowLog.getLogsForTag("nf_cl").map { JSONObject(it.msg) }
                .firstOrNull { it.getJSONArray("type").toString().contains("MessagingEvent") }
            logged != null
        }
        assertEquals("RECEIVED", logged!!.getString("messagingEvent"))
        val tracking = logged!!.getJSONObject("trackingInfo")
        assertEquals(listOf("g", "g", "m"), listOf("trackingUuid", "messageUuid", "messageGuid").map { tracking.getString(it) })
    }
}
