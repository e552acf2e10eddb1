package com.netflix.games.achievements.db

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stored rules the popup and the unlock rest on, through the Room implementation and its DAO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AchievementDaoTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AchievementDatabase::class.java, "dao_test").build()
    private val dao = db.achievementDao()

    @After
    fun close() = db.close()

    private fun entry(name: String, locked: Boolean, state: NotificationState = NotificationState.NOT_NOTIFIED,
                      awaiting: Boolean = false, guid: String = "P1", ordinal: Int = 0) =
        AchievementEntry(guid, name, state, null, null, name, null, null, null, null, null,
            if (locked) null else 1_000L, null, AchievementType.DEFAULT, null, 0L, false, locked, awaiting, ordinal)

    @Test
    fun unnotifiedAreTheProfilesUnlockedNotNotifiedEntries() = runBlocking {
        dao.insertAll(arrayOf(entry("a", locked = false), entry("b", locked = false, state = NotificationState.NOTIFIED),
            entry("c", locked = true), entry("a", locked = false, guid = "P2")))
        val unnotified = dao.observeByNotificationState("P1", NotificationState.NOT_NOTIFIED)
        assertEquals(listOf("a"), unnotified.first().map { it.name })

        // Marking it notified replaces the row, and the stream moves on.
        dao.insertAll(arrayOf(entry("a", locked = false, state = NotificationState.NOTIFIED)))
        withTimeout(5_000) { unnotified.first { it.isEmpty() } }
        assertEquals(NotificationState.NOTIFIED, dao.getAchievementsByNames("P1", listOf("a")).single().notificationState)
    }

    @Test
    fun awaitingUnlockAndCountsFollowTheRows() = runBlocking {
        dao.insertAll(arrayOf(entry("a", locked = true, awaiting = true, ordinal = 0), entry("b", locked = true, ordinal = 1),
            entry("c", locked = false, ordinal = 2)))
        assertEquals(listOf("a"), dao.getAwaitingUnlock("P1").map { it.name })
        assertEquals(listOf("c", "a", "b"), dao.getAchievements("P1").map { it.name })

        dao.insertAll(arrayOf(entry("a", locked = false)))
        assertEquals(emptyList<AchievementEntry>(), dao.getAwaitingUnlock("P1"))
        assertEquals(2, dao.countUnlocked("P1").first())
        assertEquals(3, dao.countAchievements("P1").first())
        assertEquals(1, dao.deleteAchievement("P1", "b"))
        assertEquals(listOf("P1"), dao.getProfileGuids())
    }
}
