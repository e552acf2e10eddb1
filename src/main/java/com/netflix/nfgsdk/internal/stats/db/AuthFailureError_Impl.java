/*
 * Implements the stats DAO over Room. Reads run a RoomSQLiteQuery through DBUtil, and queryStats
 * maps cursor rows to Stat. Writes go through adapters and one shared statement built in the
 * constructor, each inside its own transaction. Each method first asserts that it is not inside a
 * suspending transaction, and each read closes its cursor and releases its query in finally.
 */
package com.netflix.nfgsdk.internal.stats.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the stats table. Every call blocks on the calling thread; writes each run in
 * their own transaction.
 */
public final class AuthFailureError_Impl implements AuthFailureError {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
    private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStat;
    private final EntityDeletionOrUpdateAdapter<Stat> __updateAdapterOfStat;
    /**
     * This statement is reused across calls, so every acquire in updateRetries must be paired with
     * a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRetries;

    public AuthFailureError_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert with an existing uniqueKey fail with a constraint error
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `stats` (`uniqueKey`,`profileGuid`,`name`,`value`,`timestamp`,`retries`,`firstSyncTimestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat stat) {
                bindStat(statement, stat);
            }
        };
        __deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `stats` WHERE `uniqueKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat stat) {
                // Deletion matches on the primary key only, so the other fields of the passed Stat
                // play no part.
                statement.bindString(1, stat.getUniqueKey());
            }
        };
        __updateAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `stats` SET `uniqueKey` = ?,`profileGuid` = ?,`name` = ?,`value` = ?,`timestamp` = ?,`retries` = ?,`firstSyncTimestamp` = ? WHERE `uniqueKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat stat) {
                bindStat(statement, stat);
                // Placeholder 8 is the WHERE key. Because placeholder 1 is bound to the same
                // uniqueKey, an update rewrites every column but never moves a row to another key.
                statement.bindString(8, stat.getUniqueKey());
            }
        };
        __preparedStmtOfUpdateRetries = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE stats SET retries = ?, firstSyncTimestamp = ? WHERE uniqueKey = ?";
            }
        };
    }

    /**
     * Binds the seven columns to placeholders 1 to 7 in the column order of the INSERT and UPDATE
     * texts. Insert and update both use it, so changing the order here means changing both SQL
     * strings to match.
     */
    private static void bindStat(SupportSQLiteStatement statement, Stat stat) {
        statement.bindString(1, stat.getUniqueKey());
        statement.bindString(2, stat.getProfileGuid());
        statement.bindString(3, stat.getName());
        statement.bindLong(4, stat.getValue());
        statement.bindLong(5, stat.getTimestamp());
        statement.bindLong(6, stat.getRetries());
        statement.bindLong(7, stat.getFirstSyncTimestamp());
    }

    @Override
    public List<Stat> getStatsForProfile(String profileGuid) {
        // acquire takes the placeholder count, which must match the number of bind calls that
        // follow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stats WHERE profileGuid = ?", 1);
        query.bindString(1, profileGuid);
        return queryStats(query);
    }

    @Override
    public List<Stat> getBatchForProfile(String profileGuid, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stats WHERE profileGuid = ? LIMIT ?", 2);
        query.bindString(1, profileGuid);
        // SQLite treats a LIMIT of 0 as returning no rows and a negative LIMIT as no upper bound.
        // For example, a limit of 50 returns at most 50 of the profile's rows, in no guaranteed
        // order.
        query.bindLong(2, limit);
        return queryStats(query);
    }

    @Override
    public long insertStat(Stat stat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned value is the SQLite row id of the new row, not its uniqueKey.
            long rowId = __insertionAdapterOfStat.insertAndReturnId(stat);
            // If setTransactionSuccessful is not reached, the endTransaction in finally rolls the
            // write back. A throwing insert therefore leaves the table unchanged.
            __db.setTransactionSuccessful();
            return rowId;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateStat(Stat stat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's row count is discarded here. A Stat whose key has no row updates
            // nothing and raises no error.
            __updateAdapterOfStat.handle(stat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> getProfileGuids() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT profileGuid FROM stats", 0);
        __db.assertNotSuspendingTransaction();
        // Passing false keeps DBUtil from copying the cursor, so the live cursor must be closed in
        // finally.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column. DISTINCT yields each profileGuid once, for
                // example two rows of one profile give a one-element list.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteStats(List<Stat> stats) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every stat is deleted by key inside one transaction, so either all deletes commit or
            // none do. An empty list deletes nothing.
            __deletionAdapterOfStat.handleMultiple(stats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRetries(String uniqueKey, int retries, long firstSyncTimestamp) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts. The release in finally returns it
        // for reuse even when the update throws.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateRetries.acquire();
        statement.bindLong(1, retries);
        statement.bindLong(2, firstSyncTimestamp);
        statement.bindString(3, uniqueKey);
        __db.beginTransaction();
        try {
            // A uniqueKey that matches no row changes nothing and raises no error.
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRetries.release(statement);
        }
    }

    @Override
    public List<Stat> getAllStats() {
        return queryStats(RoomSQLiteQuery.acquire("SELECT * FROM stats", 0));
    }

    @Override
    public int delete(Stat stat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter reports how many rows the delete removed, and that count is returned
            // only after the commit has been marked.
            int count = __deletionAdapterOfStat.handle(stat);
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads whole rows, looking the columns up by name; releases the query when done.
     */
    private List<Stat> queryStats(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Column indexes are looked up by name once before the loop, so the column order of
            // SELECT * does not matter. A missing column throws.
            int uniqueKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueKey");
            int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileGuid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int retriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int firstSyncTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstSyncTimestamp");
            List<Stat> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow this order: key, profile, name, value, timestamp,
                // retries, first sync time. Retries is read with getInt; the other numbers are
                // read with getLong.
                list.add(new Stat(cursor.getString(uniqueKeyIndex), cursor.getString(profileGuidIndex),
                        cursor.getString(nameIndex), cursor.getLong(valueIndex), cursor.getLong(timestampIndex),
                        cursor.getInt(retriesIndex), cursor.getLong(firstSyncTimestampIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
