/*
 * Tests the cloud save request classes directly, with no game or UI. SignedInAgent starts the stub
 * server and platform and signs Alice in, each request runs off the main thread through
 * server.run, and slots are kept in a CloudSaveDbManager on the test application. Saves go through
 * a NetworkError subclass, while reads, listings and deletes use their own request classes.
 * Conflicts are made by mutating a slot through the agent's GraphQL repository and are then
 * resolved both ways.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.SignedInAgent
import com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError.CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDbManager
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.e.DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.e.GetSlotIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.e.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.e.ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.e.ResolveConflictRequest
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.start
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CloudSaveRequestsTest {
    private val profile = "PROFILE-ALICE"
    /**
     * Initializers run in order, so the server is started and Alice is signed in before sdk, db or
     * any test body is used.
     */
    private val server = SignedInAgent()
    private val agent = server.signIn("alice@example.com", "alice-pass", profile)
    /** The SDK object the requests carry: the save reads the app's context from it. */
    private val sdk = Request.ResourceLocationType(GameAppContext.getInstance(RuntimeEnvironment.getApplication()))
    private val db = CloudSaveDbManager(RuntimeEnvironment.getApplication(), CloudSaveLogger).apply { openDatabase() }

    /**
     * Stops the server and clears the endpoint property, so the next test instance starts its own.
     */
    @After
    fun stop() = server.stop()

    /** Saves as the save operation does: keep the write as the LOCAL row, then send it. */
    private fun save(slotId: String, bytes: ByteArray): CloudSaveStatus = server.run {
        // buildResult is overridden to return the bare status, which is why sendLocalSlot's result
        // can be cast to CloudSaveStatus.
        val request = object : NetworkError(profile, slotId, agent, sdk, db) {
            override fun buildResult(status: CloudSaveStatus, slotId: String?, snapshotId: String?,
                result: SlotTuple?, errorDescription: String?) = status
        }
        // A new request UUID tags the local slot built from the bytes.
        val slot = request.localSlotOf(SlotInfo(bytes), ServerError.newRequestUuid())
        request.keepLocalSlot(slot)
        request.sendLocalSlot("test", slot) as CloudSaveStatus
    }

    private fun read(slotId: String) = server.run { ReadSlotRequest(profile, slotId, agent, sdk, db, CloudSaveLogger).execute() }

    private fun ids() = server.run { GetSlotIdsRequest(profile, agent, sdk, db, CloudSaveLogger).execute().slotIds }

    @Test
    fun aSavedSlotReadsBackListsAndDeletes() {
        assertEquals(CloudSaveStatus.OK, save("slot-a", byteArrayOf(1, 2, 3)))
        assertEquals(CloudSaveStatus.OK, save("slot-b", byteArrayOf(9)))
        val read = read("slot-a")
        assertEquals(CloudSaveStatus.OK, read.status)
        assertArrayEquals(byteArrayOf(1, 2, 3), read.slotInfo.slotInfo?.dataBytes)
        assertNotNull(read.slotInfo.remoteTimestamp)
        // The order of the two listed ids is not asserted; after the delete, the one-item list is
        // compared directly.
        assertEquals(setOf("slot-a", "slot-b"), ids().toSet())
        assertEquals(CloudSaveStatus.OK, server.run { DeleteSlotRequest(profile, "slot-b", agent, sdk, db, CloudSaveLogger).execute() }.status)
        assertEquals(listOf("slot-a"), ids())
    }

    @Test
    fun aStaleSnapshotConflictsUntilResolved() {
        save("slot-c", byteArrayOf(1))
        save("slot-d", byteArrayOf(1))
        for (slotId in listOf("slot-c", "slot-d")) {
            // Another device writes on top of the snapshot this one last saw.
            val seen = server.run { db.getSlot(profile, slotId, SlotState.REMOTE.ordinal)!!.lastSnapshotId }
            // The REMOTE row's lastSnapshotId is the snapshot this device last synced. The
            // mutation passes it to start with byte 2 encoded, writing on top of that snapshot.
            server.run { agent.graphQLRepository().mutate(start(slotId, seen, ServerError.encodeBase64(byteArrayOf(2))!!, null)) }
            // The local REMOTE row now names an older snapshot than the server's, so saving byte 3
            // conflicts.
            assertEquals(CloudSaveStatus.ERROR_SLOT_CONFLICT, save(slotId, byteArrayOf(3)))
        }
        // KEEP_LOCAL keeps this device's byte 3 for slot-c, and KEEP_REMOTE keeps the other write,
        // byte 2, for slot-d, as the reads below confirm.
        val keepLocal = ResolveConflictRequest(profile, "slot-c", agent, sdk, db, CloudSaveResolution.KEEP_LOCAL, CloudSaveLogger)
        assertEquals(CloudSaveStatus.OK, server.run { keepLocal.execute() }.status)
        val keepRemote = ResolveConflictRequest(profile, "slot-d", agent, sdk, db, CloudSaveResolution.KEEP_REMOTE, CloudSaveLogger)
        assertEquals(CloudSaveStatus.OK, server.run { keepRemote.execute() }.status)
        assertArrayEquals(byteArrayOf(3), read("slot-c").slotInfo.slotInfo?.dataBytes)
        assertArrayEquals(byteArrayOf(2), read("slot-d").slotInfo.slotInfo?.dataBytes)
        // Resolving leaves no CONFLICT row for slot-c.
        assertEquals(null, server.run { db.getSlot(profile, "slot-c", SlotState.CONFLICT.ordinal) })
    }
}
