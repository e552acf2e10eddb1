/*
 * Looks up player identities through PlayerIdentityImpl over PlayerClientImpl, backed by a
 * GraphQLRepositoryImpl that talks to a local StubServer. The client gets the current profile and
 * the repository through lambdas that read the test's values when called, so a test can set
 * profile or pass a null repository. Results arrive through a callback that lookUp waits for by
 * driving the main looper.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.os.Looper
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.a.PlayerClientImpl
import com.netflix.games.a.ServerError
import com.netflix.games.a.values
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Player identities looked up through the player client against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerIdentityTest {
    private lateinit var repo: GraphQLRepositoryImpl
    private var profile: UserProfile? = null

    @Before
    fun start() {
        System.setProperty("nfgsdk.endpoint.prod", "http://127.0.0.1:${StubServer.start(0)}/")
        repo = GraphQLRepositoryImpl(com.netflix.mediaclient.service.c.AuthFailureError(RuntimeEnvironment.getApplication()))
    }

    @After
    fun stop() {
        StubServer.stop()
        System.clearProperty("nfgsdk.endpoint.prod")
    }

    /**
     * Builds a new client on each call. Its lambdas capture the repository argument and the
     * profile property, so a later change to profile is seen.
     */
    private fun identity(repository: GraphQLRepositoryImpl?) =
        PlayerIdentityImpl(PlayerClientImpl(values { profile }, ServerError { repository }, com.netflix.games.JSONException()))

    private fun lookUp(ids: List<String>, repository: GraphQLRepositoryImpl? = repo): GetPlayerIdentitiesResult {
        var result: GetPlayerIdentitiesResult? = null
        identity(repository).getPlayerIdentities(ids) { result = it }
        // Robolectric's main looper runs queued work only when idled, so the loop idles it every
        // 10 ms for up to 10 s. If no result arrives, result!! throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun looksUpPlayersThatExistAndThatDoNot() {
        // The blank id gets no entry at all, while the unknown non-blank id gets a NOT_FOUND
        // entry, and the request as a whole is still OK.
        val result = lookUp(listOf("player-PROFILE-ALICE", "player-nobody", " "))
        assertEquals(RequestStatus.OK, result.status)
        val found = result.playerIdentities!!
        assertEquals(setOf("player-PROFILE-ALICE", "player-nobody"), found.keys)
        assertEquals(PlayerIdentityStatus.OK, found.getValue("player-PROFILE-ALICE").status)
        assertEquals("alice", found.getValue("player-PROFILE-ALICE").playerIdentity!!.handle)
        assertEquals(PlayerIdentityStatus.NOT_FOUND, found.getValue("player-nobody").status)
        assertNull(found.getValue("player-nobody").playerIdentity)
    }

    @Test
    fun failsAsAWholeBeforeThePlatformIsUp() {
        // A null repository fails the whole request, and no per-player map is returned.
        val result = lookUp(listOf("player-PROFILE-BOB"), repository = null)
        assertEquals(RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED, result.status)
        assertNull(result.playerIdentities)
    }

    @Test
    fun currentPlayerIsTheSelectedProfilesPlayer() {
        assertNull(identity(repo).currentPlayer)
        profile = UserProfile("P", "U", "Bob", true, false, false, "de", null, "bobby", null, "player-P")
        // The test expects the current player to equal an AuthFailureError built from the
        // profile's player id and handle.
        assertEquals(AuthFailureError("player-P", "bobby"), identity(repo).currentPlayer)
    }
}
