/*
 * Stores and reads cloud-save slot rows in the Room table slot_table, where each row holds a
 * profile guid, slot id, content, integer state, last snapshot id, request uuid and remote
 * timestamp. Writes use one insertion adapter and six shared prepared statements, all built once
 * in the constructor; each write acquires its statement, binds arguments, runs it inside a
 * transaction, then releases it in a finally block. Reads build a pooled RoomSQLiteQuery on the
 * calling thread, bind it, and hand a Callable to CoroutinesRoom.execute, which maps cursor rows
 * to Slot objects or strings and then closes the cursor and releases the query. Every DAO method
 * takes a Continuation and returns Object, so Kotlin callers use it as a suspend function. The
 * only shared state is the database and these cached statements.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SlotDao_Impl implements SlotDao {
    /**
     * Every adapter, statement and query in this class runs against this database; transactions
     * are begun and ended on it directly.
     */
    private final RoomDatabase __db;
    /**
     * Binds a Slot's seven fields, in the column order of its INSERT statement, and executes that
     * statement for insertSlot.
     */
    private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and is reused; acquire hands out the cached
     * statement, and release must follow every acquire so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByState;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByRequestUuid;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByStateNotEqual;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSlot;
    private final SharedSQLiteStatement __preparedStmtOfUpdateState;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastSnapshot;

    public SlotDao_Impl(RoomDatabase database) {
        __db = database;
        // Parameter positions 1 to 7 must stay in step with the column list in createQuery below;
        // reordering either one without the other writes values into the wrong columns.
        __insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Slot slot) {
                // Nullable string fields take bindNull rather than bindString, so a null field is
                // stored as SQL NULL.
                if (slot.getProfileGuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, slot.getProfileGuid());
                }
                if (slot.getSlotId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, slot.getSlotId());
                }
                if (slot.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, slot.getContent());
                }
                // State is a primitive int, so it is always bound as a number and never as NULL.
                statement.bindLong(4, slot.getState());
                if (slot.getLastSnapshotId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, slot.getLastSnapshotId());
                }
                if (slot.getRequestUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, slot.getRequestUuid());
                }
                if (slot.getRemoteTimestamp() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, slot.getRemoteTimestamp());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes any existing row that conflicts on the table's
                // primary or unique key and then inserts the new one, so inserting a slot whose
                // key already exists overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        __preparedStmtOfDeleteSlot = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on profile and slot only, so it removes the row whatever its state or
                // request uuid.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
            }
        };
        __preparedStmtOfDeleteByState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Narrows the delete to rows of the slot that are in one given state; rows of the
                // same slot in other states stay.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
            }
        };
        __preparedStmtOfDeleteByRequestUuid = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes only the rows of the slot tagged with the given request uuid.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
            }
        };
        __preparedStmtOfDeleteByStateNotEqual = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps rows in the given state and removes the others; for example, passing state
                // 1 deletes rows of that slot in states 0 and 2 but leaves the state 1 row.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
            }
        };
        __preparedStmtOfUpdateState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The new state is parameter 1 because SET comes before WHERE; profile and slot
                // are parameters 2 and 3.
                return "UPDATE slot_table SET state = ? WHERE profile_guid = ? AND slot_id = ?";
            }
        };
        __preparedStmtOfUpdateLastSnapshot = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same layout as the state update: the new snapshot id is parameter 1, then
                // profile and slot.
                return "UPDATE slot_table SET last_snapshot_id = ? WHERE profile_guid = ? AND slot_id = ?";
            }
        };
    }

    @Override
    public final Object insertSlot(final Slot slot, Continuation<? super Unit> continuation) {
        // The true flag asks CoroutinesRoom to run the callable in a transaction context; the
        // explicit begin and end below still bracket the insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSlot.insert(slot);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and endTransaction rolls the transaction back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByState(final String profileGuid, final String slotId, final int state,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding happens inside the callable, so the statement is acquired, filled and
                // run on the same thread, and released in the finally block.
                SupportSQLiteStatement statement = __preparedStmtOfDeleteByState.acquire();
                // A null argument is bound as SQL NULL, and in SQL a comparison with NULL is never
                // true, so a null profile or slot id deletes no rows.
                if (profileGuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, profileGuid);
                }
                if (slotId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, slotId);
                }
                statement.bindLong(3, state);
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded, so the caller cannot tell whether any
                    // row matched.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction and runs even when the delete throws, so
                    // the shared statement is returned on every path.
                    __preparedStmtOfDeleteByState.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByRequestUuid(final String profileGuid, final String slotId, final String requestUuid,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The same pattern as deleteByState, but the third parameter is a string, so a
                // null request uuid is bound as NULL and matches no rows.
                SupportSQLiteStatement statement = __preparedStmtOfDeleteByRequestUuid.acquire();
                if (profileGuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, profileGuid);
                }
                if (slotId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, slotId);
                }
                if (requestUuid == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, requestUuid);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByRequestUuid.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByStateNotEqual(final String profileGuid, final String slotId, final int state,
            Continuation<? super Unit> continuation) {
        // Runs in a transaction like the other deletes; only the comparison operator in the SQL
        // differs from deleteByState.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = __preparedStmtOfDeleteByStateNotEqual.acquire();
                if (profileGuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, profileGuid);
                }
                if (slotId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, slotId);
                }
                statement.bindLong(3, state);
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByStateNotEqual.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getSlotIdsByProfile(String profileGuid, Continuation<? super List<String>> continuation) {
        // The second argument to acquire is the number of bound parameters; the query comes from a
        // pool and must be released after use, which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ?",
                1);
        if (profileGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileGuid);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // False means the read runs without a transaction; the signal is created per call and
        // passed along with the callable.
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // The cursor is read on the thread that CoroutinesRoom picks, not on the caller's
                // thread where the query was bound.
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<String> list;
                try {
                    // The list is presized to the row count; if no rows match it stays empty, so
                    // the result is never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL slot_id is added as a null entry instead of being skipped, so the
                        // list length always equals the number of matching rows.
                        list.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    // The cursor is closed and the pooled query released even if reading throws;
                    // the list is returned only after both.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public final Object getSlotIdsByState(String profileGuid, int state, Continuation<? super List<String>> continuation) {
        // Filters by profile and state but not by slot, so it can return several slot ids, one per
        // matching row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ",
                2);
        if (profileGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileGuid);
        }
        query.bindLong(2, state);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<String> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public final Object getSlot(String profileGuid, String slotId, int state, Continuation<? super Slot> continuation) {
        // LIMIT 1 with no ORDER BY means that if several rows match, SQLite returns one of them in
        // no defined order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1",
                3);
        if (profileGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileGuid);
        }
        if (slotId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, slotId);
        }
        query.bindLong(3, state);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                // Stays null when no row matches, which is how an absent slot reaches the caller.
                Slot slot = null;
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Columns are found by name because the query selects *, and
                    // getColumnIndexOrThrow throws if the table lacks one of these columns.
                    int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
                    int slotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int lastSnapshotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_snapshot_id");
                    int requestUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_uuid");
                    int remoteTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    // moveToFirst returns false on an empty cursor, so the Slot is built only when
                    // a row exists.
                    if (cursor.moveToFirst()) {
                        String rowProfileGuid = cursor.isNull(profileGuidIndex) ? null : cursor.getString(profileGuidIndex);
                        String rowSlotId = cursor.isNull(slotIdIndex) ? null : cursor.getString(slotIdIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        int rowState = cursor.getInt(stateIndex);
                        String lastSnapshotId = cursor.isNull(lastSnapshotIdIndex) ? null : cursor.getString(lastSnapshotIdIndex);
                        String requestUuid = cursor.isNull(requestUuidIndex) ? null : cursor.getString(requestUuidIndex);
                        String remoteTimestamp = cursor.isNull(remoteTimestampIndex) ? null : cursor.getString(remoteTimestampIndex);
                        // Constructor arguments follow the same order as the insertion adapter's
                        // columns: profile, slot, content, state, snapshot, request uuid,
                        // timestamp.
                        slot = new Slot(rowProfileGuid, rowSlotId, content, rowState, lastSnapshotId, requestUuid, remoteTimestamp);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return slot;
            }
        }, continuation);
    }

    @Override
    public final Object getSlotByRequestUuid(String profileGuid, String slotId, String requestUuid,
            Continuation<? super Slot> continuation) {
        // Looks a row up by request uuid instead of state; a null uuid is bound as NULL and so
        // finds nothing.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1",
                3);
        if (profileGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileGuid);
        }
        if (slotId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, slotId);
        }
        if (requestUuid == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, requestUuid);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                Slot slot = null;
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
                    int slotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int lastSnapshotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_snapshot_id");
                    int requestUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_uuid");
                    int remoteTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    // The row's own values are read back, including its request uuid, rather than
                    // reusing the method's arguments.
                    if (cursor.moveToFirst()) {
                        String rowProfileGuid = cursor.isNull(profileGuidIndex) ? null : cursor.getString(profileGuidIndex);
                        String rowSlotId = cursor.isNull(slotIdIndex) ? null : cursor.getString(slotIdIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        int state = cursor.getInt(stateIndex);
                        String lastSnapshotId = cursor.isNull(lastSnapshotIdIndex) ? null : cursor.getString(lastSnapshotIdIndex);
                        String rowRequestUuid = cursor.isNull(requestUuidIndex) ? null : cursor.getString(requestUuidIndex);
                        String remoteTimestamp = cursor.isNull(remoteTimestampIndex) ? null : cursor.getString(remoteTimestampIndex);
                        slot = new Slot(rowProfileGuid, rowSlotId, content, state, lastSnapshotId, rowRequestUuid, remoteTimestamp);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return slot;
            }
        }, continuation);
    }

    @Override
    public final Object lastSnapshotId(String profileGuid, String slotId, int state, Continuation<? super String> continuation) {
        // Reads one column of the first matching row, so the cursor has only column 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1",
                3);
        if (profileGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileGuid);
        }
        if (slotId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, slotId);
        }
        query.bindLong(3, state);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Null is returned in two cases, no matching row or a row whose
                    // last_snapshot_id is NULL, and the caller cannot tell them apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getSlotsByProfile(String profileGuid, Continuation<? super List<Slot>> continuation) {
        // Returns whole rows of every slot and state for the profile, one Slot per row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1);
        if (profileGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileGuid);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<Slot>>() {
            @Override
            public List<Slot> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<Slot> list;
                try {
                    int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
                    int slotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int lastSnapshotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_snapshot_id");
                    int requestUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_uuid");
                    int remoteTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    // Column indexes are looked up once before the loop and reused for every row.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rowProfileGuid = cursor.isNull(profileGuidIndex) ? null : cursor.getString(profileGuidIndex);
                        String slotId = cursor.isNull(slotIdIndex) ? null : cursor.getString(slotIdIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        int state = cursor.getInt(stateIndex);
                        String lastSnapshotId = cursor.isNull(lastSnapshotIdIndex) ? null : cursor.getString(lastSnapshotIdIndex);
                        String requestUuid = cursor.isNull(requestUuidIndex) ? null : cursor.getString(requestUuidIndex);
                        String remoteTimestamp = cursor.isNull(remoteTimestampIndex) ? null : cursor.getString(remoteTimestampIndex);
                        list.add(new Slot(rowProfileGuid, slotId, content, state, lastSnapshotId, requestUuid, remoteTimestamp));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public final Object getSlots(Continuation<? super List<Slot>> continuation) {
        // Takes no parameters, so acquire is given a count of zero and nothing is bound before the
        // read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<Slot>>() {
            @Override
            public List<Slot> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<Slot> list;
                try {
                    int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
                    int slotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slot_id");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int lastSnapshotIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_snapshot_id");
                    int requestUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_uuid");
                    int remoteTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_timestamp");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileGuid = cursor.isNull(profileGuidIndex) ? null : cursor.getString(profileGuidIndex);
                        String slotId = cursor.isNull(slotIdIndex) ? null : cursor.getString(slotIdIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        int state = cursor.getInt(stateIndex);
                        String lastSnapshotId = cursor.isNull(lastSnapshotIdIndex) ? null : cursor.getString(lastSnapshotIdIndex);
                        String requestUuid = cursor.isNull(requestUuidIndex) ? null : cursor.getString(requestUuidIndex);
                        String remoteTimestamp = cursor.isNull(remoteTimestampIndex) ? null : cursor.getString(remoteTimestampIndex);
                        list.add(new Slot(profileGuid, slotId, content, state, lastSnapshotId, requestUuid, remoteTimestamp));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Removes every row of this profile and slot, whatever its state.
     */
    @Override
    public final Object deleteSlot(final String profileGuid, final String slotId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = __preparedStmtOfDeleteSlot.acquire();
                // There is no null branch here, so profileGuid and slotId must be non-null when
                // this method runs.
                statement.bindString(1, profileGuid);
                statement.bindString(2, slotId);
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteSlot.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets the state of every row of this profile and slot; callers leave one row before calling.
     */
    @Override
    public final Object updateState(final String profileGuid, final String slotId, final int state,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // For example, updateState("p", "s", 2) binds 2 to the SET clause, then "p" and
                // "s" to the WHERE clause.
                SupportSQLiteStatement statement = __preparedStmtOfUpdateState.acquire();
                statement.bindLong(1, state);
                // Bound directly with bindString, so the profile and slot arguments must be
                // non-null.
                statement.bindString(2, profileGuid);
                statement.bindString(3, slotId);
                __db.beginTransaction();
                try {
                    // Every row of the slot gets the new state; if no row matches, nothing changes
                    // and no error is raised.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateState.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateLastSnapshot(final String profileGuid, final String slotId, final String lastSnapshotId,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = __preparedStmtOfUpdateLastSnapshot.acquire();
                // The snapshot id is bound with bindString and has no null branch, so this method
                // needs a non-null id and gives no way to set the column to NULL.
                statement.bindString(1, lastSnapshotId);
                statement.bindString(2, profileGuid);
                statement.bindString(3, slotId);
                __db.beginTransaction();
                try {
                    // The update touches every row of the slot, whatever their state.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateLastSnapshot.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getSlotContent(String profileGuid, String slotId, int state, Continuation<? super String> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1",
                3);
        // Bound here on the calling thread before dispatch, with no null branch, so profile and
        // slot must be non-null.
        query.bindString(1, profileGuid);
        query.bindString(2, slotId);
        query.bindLong(3, state);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // As in lastSnapshotId, null means either no matching row or NULL content in
                    // the first matching row.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column maps directly to a String or an int, so no type
     * converter is needed.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
