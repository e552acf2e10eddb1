/*
 * Checks stat rows through the stats DAO on an in-memory Room database. The database allows
 * main-thread queries, so DAO calls run directly on the test thread. The second test checks that
 * the stats manager reports what is stored to its listener as stats are added and removed.
 */
package com.netflix.nfgsdk.internal.stats

import androidx.room.Room
import com.netflix.mediaclient.b.Request.ResourceLocationType as SecureStore
import com.netflix.nfgsdk.internal.stats.a.AuthFailureError as StatsLogger
import com.netflix.nfgsdk.internal.stats.a.NoConnectionError as StatsListener
import com.netflix.nfgsdk.internal.stats.db.ParseError as StatsDbManager
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatRowsTest {
    private val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatsDatabase::class.java)
        .allowMainThreadQueries().build().statsDao()

    private fun stat(key: String, profile: String = "p1") = Stat(key, profile, "kills", 5, 100)

    @Test
    fun batchesAreCappedAndADeleteClaimsAStatOnce() {
        listOf("k1", "k2", "k3").forEach { dao.insertStat(stat(it)) }
        dao.insertStat(stat("k4", "p2"))
        // With three p1 stats and one p2 stat, a limit of 2 caps the batch at k1 and k2, and the
        // profile list covers both guids.
        assertEquals(listOf("k1", "k2"), dao.getBatchForProfile("p1", 2).map { it.uniqueKey })
        assertEquals(setOf("p1", "p2"), dao.getProfileGuids().toSet())
        assertEquals(1, dao.delete(stat("k1")))
        // The first delete removes one row and the second finds none, so only one caller can claim
        // a given stat by deleting it.
        assertEquals(0, dao.delete(stat("k1")))
        dao.updateRetries("k2", 1, 42L)
        assertEquals(listOf(1 to 42L), dao.getStatsForProfile("p1").filter { it.uniqueKey == "k2" }.map { it.retries to it.firstSyncTimestamp })
    }

    @Test
    fun theListenerSeesTheStoredStatsAfterAnInsertAndARemoval() {
        SecureStore.JSONException(RuntimeEnvironment.getApplication(), "device")
        val seen = mutableListOf<List<String>>()
        // Hands every listener call to StatsLogger except onStatsStored, which records the keys it
        // receives.
        val listener = object : StatsListener by StatsLogger {
            override fun onStatsStored(stats: List<Stat>) { seen += stats.map { it.uniqueKey } }
        }
        // Runs the manager off the main thread. The listener sees an empty list before the insert,
        // k1 after it, and an empty list again after the removal.
        runBlocking(Dispatchers.IO) {
            val db = StatsDbManager(RuntimeEnvironment.getApplication(), listener)
            db.insertStat(stat("k1"))
            db.removeStats(listOf(stat("k1")))
        }
        assertEquals(listOf(emptyList(), listOf("k1"), emptyList()), seen)
    }
}
