/*
 * Stores and reads achievement rows in the SQLite table achievement_table through Room. insertAll
 * and deleteAchievement write inside a database transaction. The suspend read methods run a bound
 * query once and map each cursor row to an AchievementEntry. The count and observe methods return
 * Flows that Room re-queries whenever achievement_table changes. The notification_state and
 * achievement_type columns pass through the shared __converters instance on both the write and
 * read sides, booleans are stored as 1 or 0, and each profile-scoped query binds profile_guid as
 * argument 1 before any list values.
 */
package com.netflix.games.achievements.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.room.util.DBUtil.query
import androidx.room.util.StringUtil.appendPlaceholders
import androidx.room.util.StringUtil.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.mediaclient.service.Request
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements AchievementDao against the RoomDatabase given to the constructor. The init block
 * builds the insert adapter and the reusable delete statement once, so every later call shares
 * them.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AchievementDaoImpl(
  __db: RoomDatabase,
) : AchievementDao {
  /**
   * The database that every query, transaction and Flow runs against. init assigns it before
   * building the adapter and statement, which also take it.
   */
  private val __db: RoomDatabase

  /**
   * Holds the integer conversions for the two enum-like columns. Insert uses fromNotificationState
   * and toAchievementTypeValue, and read uses toNotificationState and toAchievementType, so the
   * pairs must stay inverse for a row to read back as it was written.
   */
  private val __converters: Request = Request()

  /**
   * Built once in init. Room's EntityInsertionAdapter compiles the INSERT text from createQuery
   * and calls bind once for each entity it inserts.
   */
  private val __insertionAdapterOfAchievementEntry: EntityInsertionAdapter<AchievementEntry>

  /**
   * Shared compiled DELETE statement. Each acquire must be paired with a release so the next
   * deleteAchievement call can reuse it.
   */
  private val __preparedStmtOfDeleteAchievement: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE makes a row that conflicts with an existing one on a primary key or unique
    // constraint replace that row instead of failing, so inserting an entry again overwrites the
    // stored copy.
    this.__insertionAdapterOfAchievementEntry = object : EntityInsertionAdapter<AchievementEntry>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`notification_state`,`unlock_request_uuid`,`notification_request_uuid`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`local_unlock_timestamp`,`remote_unlock_timestamp`,`remote_notification_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`is_hidden`,`is_locked`,`is_awaiting_unlock`,`ordinal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 20 placeholders in the same order as the column list, from index 1
      // (profile_guid) to index 20 (ordinal). Adding or moving a column needs the SQL text and
      // these indices changed together. Nullable strings and timestamps bind SQL NULL when absent.
      protected override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) {
        if (entity.profileGuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.profileGuid)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        // notification_state has no null branch. The converter's Int result is widened to Long
        // because bindLong is the only integer binder on the statement.
        statement.bindLong(3, __converters.fromNotificationState(entity.notificationState).toLong())
        if (entity.unlockRequestUuid == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.unlockRequestUuid)
        }
        if (entity.notificationRequestUuid == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.notificationRequestUuid)
        }
        if (entity.title == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.title)
        }
        if (entity.lockedDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.lockedDescription)
        }
        if (entity.unlockedDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.unlockedDescription)
        }
        if (entity.lockedIconUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.lockedIconUrl)
        }
        if (entity.unlockedIconUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.unlockedIconUrl)
        }
        // Timestamps bind NULL rather than a number when absent, so the read side can tell a
        // missing time from a real value.
        if (entity.localUnlockTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.localUnlockTimestamp)
        }
        if (entity.remoteUnlockTimestamp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.remoteUnlockTimestamp!!)
        }
        if (entity.remoteNotificationTimestamp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.remoteNotificationTimestamp!!)
        }
        // achievement_type is stored as the integer from toAchievementTypeValue. The readers turn
        // it back into the enum with toAchievementType.
        statement.bindLong(14, __converters.toAchievementTypeValue(entity.achievementType).toLong())
        if (entity.statName == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.statName)
        }
        // stat_threshold_value is a non-null Long and is bound directly with no NULL branch.
        statement.bindLong(16, entity.statThresholdValue)
        // Booleans are written as exactly 1 or 0. The readers treat any nonzero value as true, and
        // getAwaitingUnlock and the lock filters compare against these exact integers.
        statement.bindLong(17, if (entity.isHidden) 1L else 0L)
        statement.bindLong(18, if (entity.isLocked) 1L else 0L)
        statement.bindLong(19, if (entity.isAwaitingUnlock) 1L else 0L)
        // ordinal is an Int widened to Long. getAchievements and observeByLockStates sort on it
        // last, after the lock and hidden keys.
        statement.bindLong(20, entity.ordinal.toLong())
      }
    }
    // Parameter 1 is profile_guid and parameter 2 is name. The text is compiled once and then
    // handed out by acquire on each deleteAchievement call.
    this.__preparedStmtOfDeleteAchievement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM achievement_table where profile_guid = ? AND name = ?"
        return _query
      }
    }
  }

  /**
   * Inserts the whole array in one transaction. If any bind or insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. The
   * true flag marks the work for CoroutinesRoom.execute as a write in a transaction. An empty
   * array commits with nothing written.
   */
  public override suspend fun insertAll(achievementEntries: Array<AchievementEntry>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The transaction opens before the adapter runs, so the entries of the array commit together
      // or not at all.
      __db.beginTransaction()
      try {
        __insertionAdapterOfAchievementEntry.insert(achievementEntries)
        // Marks the transaction for commit. Without this call, endTransaction would roll the batch
        // back even on success.
        __db.setTransactionSuccessful()
      } finally {
        // Runs on success and on failure alike, so the transaction never stays open on this
        // connection after a throw.
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the row for one profile and achievement name and returns the count from
   * executeUpdateDelete, so 0 means nothing matched. A null profileGuid or name binds NULL, and
   * since `= NULL` is never true in SQL, such a call deletes nothing and returns 0.
   */
  public override suspend fun deleteAchievement(profileGuid: String?, name: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // acquire hands out the shared compiled statement. It must reach release in the finally
      // block even when the delete throws, or later deletes could not reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAchievement.acquire()
      if (profileGuid == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, profileGuid)
      }
      if (name == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, name)
      }
      // Arguments are bound before the transaction opens, and only the execute step runs inside
      // it.
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        // The count is returned from inside the try, so the finally block still ends the
        // transaction and releases the statement before the caller sees it.
        return _result
      } finally {
        __db.endTransaction()
        // Release comes after endTransaction, so the statement goes back for reuse only once the
        // database work on it has finished.
        __preparedStmtOfDeleteAchievement.release(_stmt)
      }
    }
  })

  /**
   * Reads all entries of one profile in a single suspend call. It returns an empty list when the
   * profile has no rows or profileGuid is null, because profile_guid = NULL matches nothing.
   */
  public override suspend fun getAchievements(profileGuid: String?): List<AchievementEntry> {
    // Unlocked rows come first, then locked ones, and the CASE lets is_hidden count only among
    // locked rows. Rows as (is_locked, is_hidden, ordinal): A(0,0,5), B(1,0,1), C(1,1,0), D(0,1,2)
    // get sort keys A(0,0,5), B(1,0,1), C(1,1,0), D(0,0,2), so the list returns D, A, B, C.
    val _sql: String = "SELECT * FROM achievement_table WHERE profile_guid = ? ORDER BY is_locked ASC, (CASE WHEN is_locked = 1 THEN is_hidden ELSE 0 END) ASC, ordinal ASC"
    // acquire takes the placeholder count, here 1 for profile_guid. The query object comes from
    // Room's pool and is released in the finally block after the cursor.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // The cancellation signal lets cancelling the calling coroutine abort the running query. The
    // false flag runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal!!, object : Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if SELECT * no longer returns a column, so a schema
          // mismatch fails before any row is mapped.
          val _cursorIndexOfProfileGuid: Int = getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int = getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int = getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int = getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int = getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int = getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor,
              "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int =
              getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int = getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int = getColumnIndexOrThrow(_cursor,
              "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int = getColumnIndexOrThrow(_cursor,
              "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = getColumnIndexOrThrow(_cursor, "ordinal")
          // The cursor's row count is the initial capacity, so the list never has to grow while
          // rows are added.
          val _result: MutableList<AchievementEntry> = ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AchievementEntry
            // Each nullable column is checked with isNull first, so a NULL cell becomes Kotlin
            // null in the entry.
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            // notification_state is read with getInt and no NULL check, then turned back into the
            // enum by toNotificationState, the inverse of the insert binding.
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            // The isNull check keeps an absent timestamp as null instead of reading the cell as a
            // number, matching the NULL the insert binds for a missing value.
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp = _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            // achievement_type is read as an Int and mapped by toAchievementType, reversing
            // toAchievementTypeValue on the write side.
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            // stat_threshold_value has no NULL check and is read as a plain Long, matching its
            // non-null binding on insert.
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            // Any nonzero integer maps to true, so a stored 1 reads back as true and 0 as false.
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            // The constructor takes the 20 values in column order. The !! on profile guid and name
            // makes a row with NULL in either column throw here, which fails the whole read with
            // no partial list.
            _item = AchievementEntry(_tmpProfileGuid!!,_tmpName!!,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item)
          }
          // Returned only after every row is mapped. The finally block still runs afterwards to
          // free the cursor and the statement.
          return _result
        } finally {
          // Closing the cursor frees its memory. Releasing the statement returns it to Room's
          // pool, and that is done here because this one-shot query never runs again.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the profile's entries whose name is in names. There is no ORDER BY, so row order is
   * whatever SQLite yields. The SQL is built per call because the IN list needs one placeholder
   * per name.
   */
  public override suspend fun getAchievementsByNames(profileGuid: String?, names: List<String>):
      List<AchievementEntry> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND name IN (")
    val _inputSize: Int = names.size
    // Appends one comma-separated `?` per name. For names = [a, b, c] the text ends in `name IN
    // (?,?,?)`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count is profile_guid plus one per name, so three names give 4.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // Names bind from index 2 onward, right after profile_guid at index 1, in list order: for [a,
    // b, c], a goes to 2, b to 3 and c to 4.
    var _argIndex: Int = 2
    for (_item: String in names) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Same one-shot read path as getAchievements: the query is cancellable, runs outside a
    // transaction, and the statement is released after the cursor closes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal!!, object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The column lookup and row mapping from here on match getAchievements column for
          // column. A change to AchievementEntry or the table needs every copy in this class
          // updated the same way.
          val _cursorIndexOfProfileGuid: Int = getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int = getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int = getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int = getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int = getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int = getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int = getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int = getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int = getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = getColumnIndexOrThrow(_cursor, "ordinal")
          val _result: MutableList<AchievementEntry> = ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp = _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            // Each matching row is added once even if its name appears twice in names, because IN
            // only tests membership.
            _item_1 = AchievementEntry(_tmpProfileGuid!!,_tmpName!!,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // This statement was sized for this call's list of names, so it is released once the
          // single run finishes.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the profile's rows whose is_awaiting_unlock column is 1. The rows come back without
   * ordering, and a null profileGuid yields an empty list.
   */
  public override suspend fun getAwaitingUnlock(profileGuid: String?): List<AchievementEntry> {
    // The filter matches the exact value 1, which is what the insert binding writes when
    // isAwaitingUnlock is true.
    val _sql: String = "SELECT * FROM achievement_table WHERE profile_guid = ? AND is_awaiting_unlock = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // A one-shot cancellable read outside a transaction, like getAchievements, with the statement
    // released in the finally block.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal!!, object : Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProfileGuid: Int = getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int = getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int = getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int = getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int = getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int = getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int = getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int = getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int = getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = getColumnIndexOrThrow(_cursor, "ordinal")
          // The list starts sized to the cursor's row count and stays empty when no row is
          // awaiting unlock.
          val _result: MutableList<AchievementEntry> = ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp = _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            // Rows are mapped the same way as in getAchievements, so a NULL profile guid or name
            // throws here as well.
            _item = AchievementEntry(_tmpProfileGuid!!,_tmpName!!,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the number of rows for the profile and emits again after each write to
   * achievement_table, the table this Flow observes. A null profileGuid keeps emitting 0.
   */
  public override fun countAchievements(profileGuid: String?): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // createFlow runs call() again on each invalidation of the listed table, reusing the same
    // bound statement each time. That is why the statement is not released inside call().
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) yields one row even when nothing matches, so the value is read from column 0.
          // The 0 fallback covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The statement stays bound for the next
          // re-query.
          _cursor.close()
        }
      }

      // Releases the statement when the Callable is garbage collected, the first point at which no
      // further re-run can use it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits how many of the profile's rows are unlocked and updates after every change to
   * achievement_table.
   */
  public override fun countUnlocked(profileGuid: String?): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? AND is_locked = ?"
    // Two placeholders: profile_guid and the is_locked value.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // is_locked = 0 counts only unlocked achievements
    _statement.bindLong(2, 0L)
    // Same observe path as countAchievements. Each re-run reuses the bindings set above, so the
    // profile and the 0 for is_locked stay fixed for the life of the Flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            // An empty cursor is reported as a count of 0, the same as a profile with no unlocked
            // rows.
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Tied to the Callable's lifetime for the same reason as in countAchievements: the bound
      // statement is shared by every re-run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes the profile's entries whose is_locked value is in lockStates, in the same order as
   * getAchievements. lockStates = [0] gives only unlocked rows, [1] only locked rows, and [0, 1]
   * all of them.
   */
  public override fun observeByLockStates(profileGuid: String?, lockStates: List<Int>):
      Flow<List<AchievementEntry>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND is_locked IN (")
    val _inputSize: Int = lockStates.size
    // Adds one placeholder per lock state. For [0, 1] the clause becomes is_locked IN (?,?) and
    // the argument count is 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    // The ORDER BY follows the closing parenthesis of the IN list, so the filter and the ordering
    // stay in one statement, with the same three sort keys as getAchievements.
    _stringBuilder.append(") ORDER BY is_locked ASC, (CASE WHEN is_locked = 1 THEN is_hidden ELSE 0 END) ASC, ordinal ASC")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    var _argIndex: Int = 2
    // Lock states bind as integers from index 2 in list order, matching the placeholders added
    // above.
    for (_item: Int in lockStates) {
      _statement.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    // The bound values are fixed when the Flow is created, so watching a different set of lock
    // states needs a new call and a new Flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProfileGuid: Int = getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int = getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int = getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int = getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int = getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int = getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int = getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int = getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int = getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = getColumnIndexOrThrow(_cursor, "ordinal")
          // Each re-run builds a fresh list, so collectors receive a new list after every table
          // change instead of a changed old one.
          val _result: MutableList<AchievementEntry> = ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp = _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            // Same row mapping as the one-shot reads. A NULL profile guid or name throws here,
            // inside the Flow's re-query.
            _item_1 = AchievementEntry(_tmpProfileGuid!!,_tmpName!!,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Only the cursor closes per emission. The statement stays bound until finalize.
          _cursor.close()
        }
      }

      // Releases the statement once the Callable is collected, because every re-query until then
      // uses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observes the profile's unlocked rows whose notification_state equals the given state,
   * re-querying after each change to achievement_table.
   */
  public override fun observeByNotificationState(profileGuid: String?, notificationState: NotificationState):
      Flow<List<AchievementEntry>> {
    // is_locked = 0 is fixed in the SQL, so locked rows never appear whatever their notification
    // state.
    val _sql: String = "SELECT * FROM achievement_table WHERE profile_guid = ? AND is_locked = 0 AND notification_state = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // The state is bound as its enum ordinal. Stored rows match only when their notification_state
    // column holds that same integer.
    _statement.bindLong(2, notificationState.ordinal.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProfileGuid: Int = getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int = getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int = getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int = getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int = getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int = getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int = getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int = getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int = getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int = getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int = getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = getColumnIndexOrThrow(_cursor, "ordinal")
          // With no matching rows the emission is an empty list, not a missing value, so
          // collectors always receive a list.
          val _result: MutableList<AchievementEntry> = ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp = _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            // Rows are mapped as in the other readers, with notification_state turned back through
            // toNotificationState.
            _item = AchievementEntry(_tmpProfileGuid!!,_tmpName!!,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor closes per run, and the statement stays bound for the next invalidation.
          _cursor.close()
        }
      }

      protected fun finalize() {
        // Releases the shared statement when the Callable is collected, as in the other observe
        // methods.
        _statement.release()
      }
    })
  }

  /**
   * Lists each distinct profile_guid present in the table, one element per value. A NULL
   * profile_guid, if stored, comes back as a null element, which is why the element type is
   * nullable.
   */
  public override suspend fun getProfileGuids(): List<String?> {
    val _sql: String = "SELECT DISTINCT profile_guid FROM achievement_table"
    // The SQL has no placeholders, so the argument count is 0 and nothing is bound.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal!!, object :
        Callable<List<String?>> {
      public override fun call(): List<String?> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The value is read from column 0 by position, since the SELECT names only profile_guid.
          val _result: MutableList<String?> = ArrayList<String?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This one-shot statement is released after its single run, together with the cursor.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
