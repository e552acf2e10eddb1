/*
 * Runs cloud save through the game's public CloudSave component against the stub server. One test
 * is a save, list, read and delete round trip. The other makes a conflict by writing the same slot
 * over HTTP as the same profile, then resolves it by keeping the remote copy. Each call goes
 * through the call helper, which turns the callback into a returned value.
 */
package com.netflix.nfgsdk.example

import android.util.Base64
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cloud save, from the example game signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CloudSaveJobsTest {
    private val game = ExampleGame.start()
    private val cloudSave = ExampleGame.ready(game.sdk.getCloudSave())

    /**
     * The callback stores its argument in result, and await runs the main looper until that is
     * non-null. A callback that never fires, or fires with null, ends in the 20-second timeout.
     */
    private fun <T> call(what: String, job: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        job { result = it }
        return ExampleGame.await(what) { result }
    }

    private fun save(slot: String, bytes: ByteArray) =
        call<CloudSave.SaveSlotResult>("save") { cloudSave.saveSlot(slot, SlotInfo(bytes), it) }

    private fun read(slot: String) = call<CloudSave.ReadSlotResult>("read") { cloudSave.readSlot(slot, it) }

    /**
     * Compared as a set, so the order in which the server lists ids does not matter.
     */
    private fun ids() = call<CloudSave.GetSlotIdsResult>("list") { cloudSave.getSlotIds(it) }.slotIds.toSet()

    @Test
    fun saveListReadDelete() {
        val saved = save("slot-1", byteArrayOf(1, 2, 3))
        assertEquals(CloudSaveStatus.OK, saved.status)
        assertEquals("slot-1", saved.slotId)
        assertEquals(CloudSaveStatus.OK, save("slot-2", byteArrayOf(4)).status)
        assertEquals(setOf("slot-1", "slot-2"), ids())
        assertArrayEquals(byteArrayOf(1, 2, 3), read("slot-1").slotInfo.slotInfo!!.dataBytes)
        assertEquals(CloudSaveStatus.OK, call<CloudSave.DeleteSlotResult>("delete") { cloudSave.deleteSlot("slot-2", it) }.status)
        assertEquals(setOf("slot-1"), ids())
    }

    @Test
    fun aConflictWithAnotherDeviceIsResolved() {
        save("slot-c", byteArrayOf(1))
        // Another device reads the slot and saves on top of it.
        val seen = Regex("\"id\":\"([^\"]+)\"").find(
            StandIn.post("NgpProgressReadSlot", JSONObject().put("slotName", "slot-c"), "PROFILE-ALICE").toString())!!.groupValues[1]
        // The first "id" value in the read reply is taken as the snapshot the other device saw. It
        // is sent back as snapShotId, so that device's save of byte 2 is accepted.
        StandIn.post("NgpProgressSaveSlot", JSONObject().put("slotName", "slot-c").put("snapShotId", seen)
            .put("base64Data", Base64.encodeToString(byteArrayOf(2), Base64.NO_WRAP)), "PROFILE-ALICE")
        // This device still holds the older snapshot, so its save of byte 3 conflicts.
        val conflict = save("slot-c", byteArrayOf(3))
        assertEquals(CloudSaveStatus.ERROR_SLOT_CONFLICT, conflict.status)
        val resolved = call<CloudSave.ResolveConflictResult>("resolve") {
            cloudSave.resolveConflict("slot-c", CloudSaveResolution.KEEP_REMOTE, it)
        }
        assertEquals(CloudSaveStatus.OK, resolved.status)
        assertArrayEquals(byteArrayOf(2), read("slot-c").slotInfo.slotInfo!!.dataBytes)
    }
}
