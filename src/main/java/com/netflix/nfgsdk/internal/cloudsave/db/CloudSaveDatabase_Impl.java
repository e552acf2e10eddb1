/*
 * Builds the version 1 schema of the cloud-save database and the single DAO over it. RoomDatabase
 * calls createOpenHelper and createInvalidationTracker while it initialises, and cloudSaveDao may
 * be called from any thread after that.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room.databaseBuilder loads for CloudSaveDatabase. The open helper comes from
 * the configuration's factory, so a factory set on the builder (such as encryption) applies.
 */
public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    private volatile SlotDao _slotDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The key is profile_guid, slot_id and state, so one profile's slot has at most
                // one row per state. The content and snapshot columns may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops and recreates the table, so stored slots are lost
                // rather than migrated.
                db.execSQL("DROP TABLE IF EXISTS `slot_table`");
                onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                internalInitInvalidationTracker(db);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "slot_table");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called from the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached.
            beginTransaction();
            db.execSQL("DELETE FROM `slot_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SlotDao cloudSaveDao() {
        // The volatile field lets the fast path skip the lock. The second null check under the
        // lock keeps two racing threads from building two DAOs.
        if (_slotDao != null) {
            return _slotDao;
        }
        synchronized (this) {
            if (_slotDao == null) {
                _slotDao = new SlotDao_Impl(this);
            }
            return _slotDao;
        }
    }
}
