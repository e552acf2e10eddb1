/*
 * Room entity for one stored copy of a save slot, with nullable payload and sync fields. Its
 * composite key lets one profile and slot id keep a separate row for each state.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "slot_table", primaryKeys = ["profile_guid", "slot_id", "state"])
data class Slot(
  @ColumnInfo(name = "profile_guid")
  val profileGuid: String,
  @ColumnInfo(name = "slot_id")
  val slotId: String,
  @ColumnInfo(name = "content")
  val content: String?,
  @ColumnInfo(name = "state")
  val state: Int,
  @ColumnInfo(name = "last_snapshot_id")
  val lastSnapshotId: String?,
  @ColumnInfo(name = "request_uuid")
  val requestUuid: String?,
  @ColumnInfo(name = "remote_timestamp")
  val remoteTimestamp: String?,
) {

  /**
   * Compares against LOCAL's ordinal, so the stored int must follow SlotState's declaration order.
   */
  fun isLocalWithoutContent(): Boolean {
    return state == SlotState.LOCAL.ordinal && content == null
  }
}
