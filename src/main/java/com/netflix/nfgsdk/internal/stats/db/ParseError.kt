package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.a.d.EncryptionKeyProvider
import com.netflix.nfgsdk.internal.stats.NetworkError
import com.netflix.nfgsdk.internal.stats.a.NoConnectionError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Class that manages the internal stats database.
 */
internal class ParseError(context: Context, private val listener: NoConnectionError?) {

    /**
     * The same name opens the database and deletes it when the key check fails, so both uses must
     * match.
     */
    private val databaseName = "stats_db"
    private val encryptionKeyName = "stats_encryption_key"
    private val keyManager = EncryptionKeyProvider(context, encryptionKeyName)

    private val db: StatsDatabase
    private val dao : AuthFailureError

    init {
        if (!keyManager.hasKey()) {
            Log.v(TAG, "Database key not found. Clear stats database.")
            context.deleteDatabase(databaseName)
        }

        val dbBuilder = Room.databaseBuilder(
            context,
            StatsDatabase::class.java,
            databaseName
        )
        // The builder passes through keyManager before build, so any other configuration has to be
        // added to dbBuilder before this line.
        db = keyManager.applyEncryption(dbBuilder).build()
        dao = db.statsDao()
        // Blocks the constructing thread until the listener has been given the stored stats.
        runBlocking(Dispatchers.IO) {
            notifyListener()
        }
    }

    /**
     * Fetches the stats for the given profile.
     */
    internal fun getStatsForProfile(profileGuid: String): List<Stat> = dao.getStatsForProfile(profileGuid)

    /**
     * Fetches a batch of up to 25 stats for the given profile.
     */
    internal fun getBatchForProfile(profileGuid: String): List<Stat> = dao.getBatchForProfile(profileGuid, 25)

    /**
     * Inserts a stat into the database.
     */
    internal fun insertStat(stat: Stat): Long {
        // The listener is notified after the insert, so the list it gets for this profile
        // includes this stat.
        return dao.insertStat(stat).also { notifyListener(stat.profileGuid) }
    }

    /**
     * Updates the stat record in the database.
     */
    fun updateStat(stat: Stat) {
        dao.updateStat(stat)
    }

    /**
     * Deletes one stat; returns 0 when it was already gone.
     */
    internal fun deleteStat(stat: Stat): Int = dao.delete(stat)

    /**
     * Returns the profile guids stored in the database.
     */
    internal fun getProfileGuids(): List<String> = dao.getProfileGuids()

    /**
     * Deletes the stats in the passed list from database.
     */
    internal fun removeStats(statList: List<Stat>) {
        // The listener is notified after the delete, so it no longer sees the removed stats.
        dao.deleteStats(statList)
        notifyListener()
    }

    /**
     * If the first sync timestamp is 0 indicating not present, uses the current time instead.
     * Then increments the retries and updates the DB.
     */
    fun saveStat(stat: Stat) {
        // If this is the first time we're attempting to sync this event, set the timestamp.
        val firstSyncTimestamp = if(stat.firstSyncTimestamp == 0L) {
            NetworkError.JSONException.currentTimeMillis()
        } else {
            stat.firstSyncTimestamp
        }
        // ++ also changes retries on the passed object, not only in the row. Later retries keep
        // the first attempt's timestamp.
        dao.updateRetries(stat.uniqueKey, ++stat.retries, firstSyncTimestamp)
    }

    /**
     * With a guid, only that profile's stats are passed. Without one, a different dao query
     * supplies them.
     */
    private fun notifyListener(profileGuid: String? = null) {
        val stats = profileGuid?.let {
            dao.getStatsForProfile(it)
        } ?: dao.getAllStats()
        listener?.onStatsStored(stats)
    }

    companion object {
        private const val TAG = "nf_StatsDatabaseManager"
    }
}
