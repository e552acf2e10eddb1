/*
 * Builds the SQLite side of the achievements database. The open helper creates achievement_table
 * on first open and starts Room's invalidation tracking on each open. That tracking watches the
 * one table. The database hands out a single DAO and can wipe the table's rows inside a
 * transaction.
 */
package com.netflix.games.achievements.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room's implementation of [AchievementDatabase]: creates achievement_table on first open and hands out
 * [AchievementDaoImpl].
 */
class AchievementDatabase_Impl : AchievementDatabase() {
    /**
     * Created on the first achievementDao call, then shared by every later caller of this database
     * instance.
     */
    private val dao: AchievementDao by lazy { AchievementDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The helper compares VERSION with the version stored in the file. It calls onCreate for a
        // new file and onUpgrade when the stored version is lower.
        val callback = object : SupportSQLiteOpenHelper.Callback(VERSION) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // Version 1 is the only version.
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Keeps the open handle and wires the invalidation tracker to it, so observers of
                // achievement_table hear about writes from then on.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    /**
     * Only achievement_table is tracked, since it is the one table onCreate makes.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, TABLE)

    override fun clearAllTables() {
        // Room's assertion throws when this runs on the main thread, keeping the delete off the UI
        // thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // If execSQL throws, setTransactionSuccessful is never reached, so endTransaction in
            // finally rolls the delete back.
            beginTransaction()
            db.execSQL("DELETE FROM `$TABLE`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun achievementDao(): AchievementDao = dao

    private companion object {
        const val VERSION = 1
        const val TABLE = "achievement_table"
        /**
         * The composite key allows one row per achievement name per profile. Enum and boolean
         * columns are INTEGER; is_locked holds the LockState ordinal, 0 for unlocked and 1 for
         * locked.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, `notification_state` INTEGER NOT NULL, `unlock_request_uuid` TEXT, " +
            "`notification_request_uuid` TEXT, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, " +
            "`locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `local_unlock_timestamp` INTEGER, " +
            "`remote_unlock_timestamp` INTEGER, `remote_notification_timestamp` INTEGER, " +
            "`achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, " +
            "`is_hidden` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_awaiting_unlock` INTEGER NOT NULL, " +
            "`ordinal` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))"
    }
}
