/*
 * Declares the slot_table queries that the cloud-save requests run. Every call is a suspend
 * function, and every call except getSlots is limited to one profile_guid. A state argument is a
 * SlotState ordinal, as the shown callers pass it, so the stored integers follow SlotState's
 * declaration order.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room access to slot_table, implemented by SlotDao_Impl. A slot has at most one row per state.
 */
@Dao
interface SlotDao {
  /**
   * A row with the same profile, slot and state replaces the old one. For example, a second LOCAL
   * write of slot "s1" overwrites the first instead of adding a row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertSlot(slot: Slot)

  /**
   * Removes the slot's rows in all states at once.
   */
  @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId")
  suspend fun deleteSlot(profileGuid: String, slotId: String)

  @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state = :state")
  suspend fun deleteByState(profileGuid: String, slotId: String, state: Int)

  @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid")
  suspend fun deleteByRequestUuid(profileGuid: String, slotId: String, requestUuid: String)

  /**
   * Keeps only the row in the given state. Passing REMOTE's ordinal leaves the REMOTE row and
   * deletes the LOCAL and CONFLICT rows.
   */
  @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state != :state")
  suspend fun deleteByStateNotEqual(profileGuid: String, slotId: String, state: Int)

  /**
   * Changes the state of all of the slot's rows, whatever state each row had.
   */
  @Query("UPDATE slot_table SET state = :state WHERE profile_guid = :profileGuid AND slot_id = :slotId")
  suspend fun updateState(profileGuid: String, slotId: String, state: Int)

  @Query("UPDATE slot_table SET last_snapshot_id = :lastSnapshotId WHERE profile_guid = :profileGuid AND slot_id = :slotId")
  suspend fun updateLastSnapshot(profileGuid: String, slotId: String, lastSnapshotId: String)

  /**
   * Returns one id per row, so a slot with rows in two states is listed twice.
   */
  @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid")
  suspend fun getSlotIdsByProfile(profileGuid: String): List<String>

  @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid AND state = :state ")
  suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String>

  /**
   * The primary key already allows just one row per profile, slot and state. The result is null
   * when there is no such row.
   */
  @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
  suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

  @Query("SELECT content FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
  suspend fun getSlotContent(profileGuid: String, slotId: String, state: Int): String?

  @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid LIMIT 1")
  suspend fun getSlotByRequestUuid(profileGuid: String, slotId: String, requestUuid: String): Slot?

  @Query("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
  suspend fun lastSnapshotId(profileGuid: String, slotId: String, state: Int): String?

  @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid ")
  suspend fun getSlotsByProfile(profileGuid: String): List<Slot>

  /**
   * Unlike the other queries, this one spans all profiles.
   */
  @Query("SELECT * FROM slot_table")
  suspend fun getSlots(): List<Slot>
}
