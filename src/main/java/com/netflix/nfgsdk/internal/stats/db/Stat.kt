/*
 * Room row in the "stats" table, keyed by uniqueKey so each stat is stored at most once. retries
 * and firstSyncTimestamp both start at 0, and a zero timestamp means no sync attempt has been
 * recorded yet.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Class encapsulating the data persisted in the database.
 */
@Entity(tableName = "stats", primaryKeys = ["uniqueKey"])
data class Stat(
    @ColumnInfo(name = "uniqueKey") val uniqueKey: String,
    @ColumnInfo(name = "profileGuid") val profileGuid: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "value") val value: Long,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "retries") var retries: Int = 0,
    @ColumnInfo(name = "firstSyncTimestamp") val firstSyncTimestamp: Long = 0L,
) {
    /**
     * Pipe-separated row, written to the log for each stat before a batch is submitted.
     */
    override fun toString(): String = "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
}
