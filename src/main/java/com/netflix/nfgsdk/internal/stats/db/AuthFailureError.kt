package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Room access to the stats table, implemented by AuthFailureError_Impl. Calls block, so they run
 * off the main thread.
 */
@Dao
interface AuthFailureError {
    @Query("SELECT * FROM stats WHERE profileGuid = :profileGuid")
    fun getStatsForProfile(profileGuid: String): List<Stat>

    @Query("SELECT * FROM stats WHERE profileGuid = :profileGuid LIMIT :limit")
    fun getBatchForProfile(profileGuid: String, limit: Int): List<Stat>

    @Insert
    fun insertStat(stat: Stat): Long

    @Update
    fun updateStat(stat: Stat)

    @Query("SELECT DISTINCT profileGuid FROM stats")
    fun getProfileGuids(): List<String>

    @Delete
    fun deleteStats(stats: List<Stat>)

    @Query("UPDATE stats SET retries = :retries, firstSyncTimestamp = :firstSyncTimestamp WHERE uniqueKey = :uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    @Query("SELECT * FROM stats")
    fun getAllStats(): List<Stat>

    /** Returns the number of rows deleted: 0 when the stat was already gone. */
    @Delete
    fun delete(stat: Stat): Int
}
