/*
 * Checks the cloud-save slot table through its DAO on an in-memory Room database, which JUnit
 * builds again for each test because it creates a new test instance per test. A slot holds at most
 * one row per state. The tests walk one slot through a repeated local write, a conflict and a
 * final delete.
 */
package com.netflix.nfgsdk.internal.cloudsave

import androidx.room.Room
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SlotRowsTest {
    private val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CloudSaveDatabase::class.java)
        .build().cloudSaveDao()

    /**
     * Every row belongs to profile p1 and slot s1, and the state is stored by its ordinal, so rows
     * differ only in state, content, snapshot and request UUID.
     */
    private fun row(state: SlotState, content: String?, snapshot: String? = null, uuid: String? = null) =
        Slot("p1", "s1", content, state.ordinal, snapshot, uuid, null)

    @Test
    fun aSlotKeepsOneRowPerStateAndANewWriteReplacesTheUnsentOne() = runBlocking {
        dao.insertSlot(row(SlotState.REMOTE, "a", "snap1"))
        dao.insertSlot(row(SlotState.LOCAL, "b", uuid = "u1"))
        // This second LOCAL write replaces the u1 row, so the slot still holds just two rows, and
        // the LOCAL one now has content c.
        dao.insertSlot(row(SlotState.LOCAL, "c", uuid = "u2"))
        assertEquals(listOf("s1", "s1"), dao.getSlotIdsByProfile("p1"))
        assertEquals("c", dao.getSlotContent("p1", "s1", SlotState.LOCAL.ordinal))
        assertNull(dao.getSlotByRequestUuid("p1", "s1", "u1"))
        dao.deleteByRequestUuid("p1", "s1", "u2")
        assertEquals(listOf(row(SlotState.REMOTE, "a", "snap1")), dao.getSlots())
    }

    @Test
    fun aConflictKeptAloneBecomesTheRemoteRow() = runBlocking {
        dao.insertSlot(row(SlotState.REMOTE, "a", "snap1"))
        dao.insertSlot(row(SlotState.LOCAL, "b", uuid = "u1"))
        dao.insertSlot(row(SlotState.CONFLICT, "z", "snap2"))
        // Keeping only the conflict row and then relabelling it REMOTE leaves a single row that
        // carries the conflict's content and snapshot.
        dao.deleteByStateNotEqual("p1", "s1", SlotState.CONFLICT.ordinal)
        dao.updateState("p1", "s1", SlotState.REMOTE.ordinal)
        assertEquals(listOf(row(SlotState.REMOTE, "z", "snap2")), dao.getSlotsByProfile("p1"))
        dao.deleteSlot("p1", "s1")
        assertEquals(emptyList<Slot>(), dao.getSlots())
    }
}
