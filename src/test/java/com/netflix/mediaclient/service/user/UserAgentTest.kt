/*
 * Runs the user agent end to end against StubServer on a free local port. Beside it sits a second
 * ContentProvider, registered for the NGP store intent action and owned by another package, so the
 * agent finds it as another game's shared store. start brings up the server and points the
 * endpoint property at it. It then registers the provider, starts the platform and blocks until
 * the initialization listener hands over the UserAgent, after which every listener callback is
 * logged as a string in events. The await and call helpers turn the agent's callbacks into
 * blocking calls by draining the Robolectric main looper until a result shows up, and tests then
 * check statuses, user state, profiles, events and what the agent read from or wrote into the
 * other store.
 */
package com.netflix.mediaclient.service.user

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.android.app.NoConnectionError as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.c.AuthFailureError as DataRequestSender
import com.netflix.mediaclient.service.msl.JSONException as MslAgent
import com.netflix.mediaclient.service.msl.MslGraphQLRepository
import com.netflix.nfgsdk.internal.AuthFailureError as Authenticator
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.d.NoConnectionError as GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CreateSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.storage.NoConnectionError as StoreParams
import com.netflix.nfgsdk.stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The user agent against the stand-in server, with another game's NGP store beside it. */
@RunWith(RobolectricTestRunner::class)
class UserAgentTest {
    /** Another game's NGP store: it keeps what is written and answers each store's column. */
    class OtherGameStore : ContentProvider() {
        /**
         * Every update from the agent is merged into this single ContentValues, so keys such as
         * ngpssostore and logoutstore build up across writes and a later write of a key replaces
         * the earlier one; tests also seed and read it directly.
         */
        val values = ContentValues()
        override fun onCreate() = true
        /**
         * Any URI or selection counts as one changed row; selection and its arguments are ignored.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int { values.putAll(v); return 1 }
        /**
         * The cursor's only column is named after the first projection entry, and its one row
         * holds the stored string for that key, or null when nothing was written under it; a null
         * projection throws on the !!.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(p).apply { addRow(arrayOf(values.getAsString(p!![0]))) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Set from StubServer.start(0); both the endpoint property and the raw HTTP requests in
     * ssoTokenOfAnotherGame use it.
     */
    private var port = 0
    private lateinit var store: OtherGameStore
    private lateinit var agent: UserAgent
    private lateinit var platform: NetflixPlatform
    /**
     * Ordered log such as "login", "logout <reason>" and "profile <success>"; tests compare whole
     * lists, so a missing, extra or repeated callback fails them.
     */
    private val events = mutableListOf<String>()

    @Before
    fun start() {
        port = StubServer.start(0)
        // Set before the platform is created and started below, so it already holds the local URL
        // whenever the platform reads it.
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:$port/graphql")
        // A separate package and authority make the store look like another app's, which matters
        // when the agent compares the writer of a record with its own package.
        val info = ProviderInfo().apply { authority = "other.game.ngpstore"; name = OtherGameStore::class.java.name; packageName = "other.game" }
        store = Robolectric.buildContentProvider(OtherGameStore::class.java).create(info).get()
        // Registering the provider and an intent filter for StoreParams.ACTION_NGP_STORE with the
        // shadow package manager is what lets a lookup by that action find the provider.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addOrUpdateProvider(info)
            addIntentFilterForProvider(ComponentName("other.game", info.name), IntentFilter(StoreParams.ACTION_NGP_STORE))
        }
        platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext.getInstance(RuntimeEnvironment.getApplication()))
        var ready: UserAgent? = null
        // The listener goes in before start, so an initialization that completes during start is
        // not missed; a failed initialization fails the test by throwing from the callback.
        platform.addInitializationListener(object : InitializationListener {
            override fun onInitialized(agent: UserAgent) { ready = agent }
            override fun onInitializationFailed(status: Status) = throw AssertionError(status)
        })
        platform.start()
        await { ready != null }
        agent = ready!!
        // Added only after initialization, so events starts empty and records just what each test
        // triggers.
        agent.addListener(object : UserStatusListener {
            override fun onLogin() { events += "login" }
            override fun onLogout(logoutReason: UserAgent.LogoutReason) { events += "logout $logoutReason" }
            override fun onProfileChange(success: Boolean) { events += "profile $success" }
        })
    }

    @After
    fun stop() = StubServer.stop()

    /**
     * Re-checks the condition after draining queued main-looper tasks, so callbacks posted to the
     * main thread get to run; it sleeps 5 ms between rounds for background threads and fails with
     * "timed out" after 15 seconds.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Gives the request a completion function that stores its argument and waits until that is
     * non-null, then idles the looper once more so main-thread follow-ups such as listener calls
     * have run before assertions; a completion with null would keep waiting until the timeout.
     */
    private fun <T> call(request: (done: (T) -> Unit) -> Unit): T {
        var result: T? = null
        request { result = it }
        await { result != null }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    /**
     * Only the id, password, avatar size and a single "en" locale are filled in; the result is the
     * status passed to onLoginComplete.
     */
    private fun login(id: String, password: String): Status = call { done ->
        val params = LoginParams(id, password, null, null, false, null, null, null, GameTextLocale.AVATAR_SIZE_320, listOf("en"))
        agent.loginUser(params, object : UserAgentCallback { override fun onLoginComplete(status: Status) = done(status) })
    }

    /**
     * pin is null for a profile without one; the result is the status from
     * onProfileSelectionResult.
     */
    private fun select(guid: String, pin: String?): Status = call { done ->
        agent.selectProfile(guid, pin, object : UserAgentCallback { override fun onProfileSelectionResult(status: Status) = done(status) })
    }

    /** What another game does: signs in with the server and asks it for a single sign-on token. */
    private fun ssoTokenOfAnotherGame(): String {
        // Adds a bearer Authorization header only when a token is given, then writes the JSON
        // body; the request goes out once the caller reads a response header or stream.
        fun post(body: JSONObject, bearer: String?): HttpURLConnection =
            (URL("http://127.0.0.1:$port/graphql").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                bearer?.let { setRequestProperty("Authorization", "Bearer $it") }
                outputStream.use { it.write(body.toString().toByteArray()) }
            }
        val credentials = JSONObject().put("userLoginId", "bob@example.com").put("password", "bob-pass")
        val login = post(JSONObject().put("operationName", "NgpLogin").put("variables", JSONObject().put("credentials", credentials)), null)
        // The session token comes back in the StubServer.TOKEN_HEADER response header and
        // authorizes the token mutation that follows.
        val token = login.getHeaderField(StubServer.TOKEN_HEADER)
        val reply = post(JSONObject().put("operationName", "NgpCreateSSOToken"), token).inputStream.bufferedReader().readText()
        // The token is taken from data.createSSOToken in the JSON reply.
        return JSONObject(reply).getJSONObject("data").getString("createSSOToken")
    }

    @Test
    fun passwordLoginSignsInTheAccountAndTellsListenersOnce() {
        assertTrue(login("alice@example.com", "alice-pass").isSucceeded())
        // A single "login" entry shows the listener fired once for one successful sign-in.
        assertEquals(listOf("login"), events)
        // A password login signs in the account but leaves no profile selected.
        assertEquals(UserAgent.UserState.NoProfileSelected, agent.userState)
        assertEquals(listOf("PROFILE-ALICE", "PROFILE-ALICE-KID"), agent.allProfiles.map { it.profileGuid })
        // The other games get a single sign-on token for the account.
        await { store.values.getAsString("ngpssostore") != null }
        assertTrue(JSONObject(store.values.getAsString("ngpssostore")).has("ssoToken"))
    }

    @Test
    fun refusedLoginCarriesTheServiceCause() {
        // assertSame checks that a refusal maps to the shared status instance itself; the inactive
        // subscription instead carries the service's error type as its message.
        assertSame(CommonStatus.INCORRECT_PASSWORD, login("alice@example.com", "wrong"))
        assertSame(CommonStatus.UNRECOGNIZED_EMAIL, login("nobody@example.com", "x"))
        assertEquals("INACTIVE_SUBSCRIPTION", login("carol@example.com", "carol-pass").getMessage())
        // After three refusals the agent is still signed out and no listener has been called.
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
        assertTrue(events.isEmpty())
    }

    @Test
    fun ssoLoginSignsInWithTheTokenAnotherGameLeft() {
        // The token belongs to a different account than the one the other tests sign in with, so
        // the profile list below shows which account the agent signed into.
        val token = ssoTokenOfAnotherGame()
        // Seeds the record as if other.game had written it; the agent reads it through the
        // provider's query.
        store.values.put("ngpssostore", JSONObject().put("ssoToken", token).put("writer", "other.game").toString())
        agent.startSsoFlow()
        // Success shows up as NoProfileSelected, with that account's single profile.
        await { agent.userState == UserAgent.UserState.NoProfileSelected }
        assertEquals(listOf("PROFILE-BOB"), agent.allProfiles.map { it.profileGuid })
        // The raw token must appear in no log message.
        assertTrue(ShadowLog.getLogs().none { token in it.msg })
    }

    @Test
    fun profileSwitchChecksThePin() {
        login("alice@example.com", "alice-pass")
        // A wrong PIN fails with the service's error code in the message and leaves no profile
        // selected, yet listeners still get "profile false".
        val wrongPin = select("PROFILE-ALICE-KID", "9999")
        assertFalse(wrongPin.isSucceeded())
        assertTrue(wrongPin.getMessage()!!.contains("PROFILE_ACCESS_PIN_INCORRECT"))
        assertNull(agent.currentProfileGuid)
        assertTrue(select("PROFILE-ALICE-KID", "1234").isSucceeded())
        assertEquals("PROFILE-ALICE-KID", agent.currentProfileGuid)
        // The whole list shows one failed and one successful profile notification, in that order,
        // after the single login.
        assertEquals(listOf("login", "profile false", "profile true"), events)
        // Requests now go out as the profile: the account refreshes and the profile stays selected.
        assertTrue(call<Status> { done -> agent.refreshProfiles { done(it) } }.isSucceeded())
        assertEquals("PROFILE-ALICE-KID", agent.currentProfileGuid)
    }

    @Test
    fun logoutTellsListenersAndTheOtherGames() {
        login("alice@example.com", "alice-pass")
        select("PROFILE-ALICE", null)
        // The sign-in publishes its SSO token for the other games in the background.
        await { JSONObject(store.values.getAsString("ngpssostore") ?: "{}").has("ssoToken") }
        val status = call<Status> { done ->
            agent.logoutUser(object : UserAgentCallback { override fun onLogoutComplete(status: Status, message: String?) = done(status) })
        }
        assertTrue(status.isSucceeded())
        // Only the last event is checked, because login and profile events come before it.
        assertEquals("logout UserInitiated", events.last())
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
        assertNull(agent.currentProfileGuid)
        // Both stores are written in the background after the logout completes.
        await { store.values.containsKey("logoutstore") && !JSONObject(store.values.getAsString("ngpssostore") ?: "{}").has("ssoToken") }
        // The logout record names this app's package as writer, which performSharedLogoutCheck
        // compares against its own package.
        assertEquals(RuntimeEnvironment.getApplication().packageName, JSONObject(store.values.getAsString("logoutstore")).getString("writer"))
    }

    @Test
    fun aRejectedRequestSentBeforeTheProfileWasSelectedLeavesItSignedIn() {
        login("alice@example.com", "alice-pass")
        // Looks up the platform's MslAgent instance; the !! fails the test if none is registered.
        val msl = platform.agentRepository().getAgent(MslAgent::class.java)!!
        // lateinit lets the anonymous repository below refer to the variable that will hold it.
        lateinit var repository: MslGraphQLRepository
        // The sign-in's SSO token request goes out as nobody; the profile is selected before the
        // service rejects it.
        repository = MslGraphQLRepository(object : GraphQLRepository {
            // This test sends no queries, so this path just throws.
            override suspend fun <Q : Query.Data> query(query: Query<Q>, logMessage: String): ApolloResponse<Q> = throw UnsupportedOperationException()
            override suspend fun <M : Mutation.Data> mutate(
                mutation: Mutation<M>, callType: com.netflix.mediaclient.d.b.a.d.NoConnectionError, profileGuid: String?, switchProfileMutation: Boolean
            ): ApolloResponse<M> {
                select("PROFILE-ALICE", null)
                repository.setUser("PROFILE-ALICE")
                val rejected = Error("no signed-in account", null, null, mapOf("errorType" to "UNAUTHENTICATED"), null)
                return ApolloResponse.Builder(mutation, UUID.randomUUID(), null).errors(listOf(rejected)).build()
            }
        }, DataRequestSender(RuntimeEnvironment.getApplication()), msl)
        // runBlocking drives the suspending mutate to completion on the test thread, and idling
        // then runs any main-thread handling of the rejection.
        runBlocking { repository.mutate(CreateSSOTokenMutation()) }
        shadowOf(Looper.getMainLooper()).idle()
        // The rejection must neither clear the selected profile nor drop its credentials.
        assertEquals("PROFILE-ALICE", agent.currentProfileGuid)
        assertTrue(msl.hasCredentials("PROFILE-ALICE"))
    }

    @Test
    fun onlyAnotherGamesLogoutAfterSignInIsShared() {
        login("alice@example.com", "alice-pass")
        // Writes a logout record with the given writer and timestamp, then returns the agent's
        // verdict from performSharedLogoutCheck.
        fun loggedOutElsewhere(writer: String, timestamp: Long): Boolean {
            store.values.put("logoutstore", JSONObject().put("writer", writer).put("timestamp", timestamp).toString())
            return call { done -> agent.performSharedLogoutCheck { done(it) } }
        }
        // One second ahead of now is after the sign-in that just happened.
        val later = System.currentTimeMillis() + 1000
        // Timestamp 0 predates the sign-in, so it is not shared; the second case is too late but
        // written by this app itself, and only the third, by another game and after sign-in,
        // counts.
        assertFalse(loggedOutElsewhere("other.game", 0))
        assertFalse(loggedOutElsewhere(RuntimeEnvironment.getApplication().packageName, later))
        assertTrue(loggedOutElsewhere("other.game", later))
    }

    @Test
    fun accessCheckGrantsThePlayTokenThatLetsTheProfilePlayOffline() {
        val app = RuntimeEnvironment.getApplication()
        // This agent instance is passed to both authenticator constructors below.
        val session = platform.agentRepository().getAgent(com.netflix.nfgsdk.internal.h.NoConnectionError::class.java)!!
        // Builds a fresh authenticator for each call, ServerError when online and the one valueOf
        // returns otherwise, and maps its three outcomes to strings, with a failure given as its
        // status code name.
        fun check(online: Boolean): String = call { done ->
            val authenticator: Authenticator = if (online) com.netflix.nfgsdk.internal.ServerError(app, GameAppContext.getInstance(app), platform, agent, session)
                else com.netflix.nfgsdk.internal.valueOf(app, GameAppContext.getInstance(app), platform, agent, session)
            authenticator.checkAuth(object : Authenticator.AuthFailureError_2 {
                override fun onAuthenticated() = done("authenticated")
                override fun onProfileRequired() = done("profile required")
                override fun onAuthFailed(status: Status) = done(status.getStatusCode().name)
            })
        }
        login("alice@example.com", "alice-pass")
        // Signed in without a profile, the online check asks for one.
        assertEquals("profile required", check(online = true))
        select("PROFILE-ALICE", null)
        // Kept so the test can tell when the service has renewed it.
        val token = agent.currentProfile.gamerAccessToken
        // Offline, before any online check has succeeded for this profile, the check fails with
        // NO_CONNECTIVITY.
        assertEquals(StatusCode.NO_CONNECTIVITY.name, check(online = false))
        assertEquals("authenticated", check(online = true))
        // The service renewed the gamer access token; the play token now lets the profile play offline.
        await { agent.currentProfile.gamerAccessToken != token }
        assertEquals("authenticated", check(online = false))
    }
}
