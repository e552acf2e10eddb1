/*
 * Supplies the stats database to Room. The open helper comes from the configuration's factory, and
 * it opens the configured name with a version-1 callback that creates the stats table. The stats
 * table is tracked for invalidation, and statsDao lazily builds one DAO that all callers share.
 */
package com.netflix.nfgsdk.internal.stats.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room.databaseBuilder loads for StatsDatabase. The open helper comes from
 * the configuration's factory, so a factory set on the builder (such as encryption) applies.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * volatile lets the unsynchronized first check in statsDao see a DAO that another thread has
     * fully built.
     */
    private volatile AuthFailureError _statsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`uniqueKey` TEXT NOT NULL, `profileGuid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `firstSyncTimestamp` INTEGER NOT NULL, PRIMARY KEY(`uniqueKey`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops the table and recreates it empty, so the stored stats
                // are lost.
                db.execSQL("DROP TABLE IF EXISTS `stats`");
                onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Starts invalidation tracking on the opened connection so that observers of the
                // stats table learn of writes.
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
        return new InvalidationTracker(this, "stats");
    }

    @Override
    public void clearAllTables() {
        // clearAllTables opens a writable database and runs a blocking delete, so it refuses to
        // run on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `stats`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AuthFailureError statsDao() {
        if (_statsDao != null) {
            return _statsDao;
        }
        // The lock is taken only while the DAO is unset. The second check inside it keeps two
        // racing threads from each building their own DAO.
        synchronized (this) {
            if (_statsDao == null) {
                _statsDao = new AuthFailureError_Impl(this);
            }
            return _statsDao;
        }
    }
}
