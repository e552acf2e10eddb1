package com.netflix.nfgsdk.internal.cloudsave.db

data class Slot(
  val profileGuid: String,
  val slotId: String,
  val content: String?,
  val state: Int,
  val lastSnapshotId: String?,
  val requestUuid: String?,
  val remoteTimestamp: String?,
) {

  /**
   * True only for a LOCAL slot whose content is null.
   */
  fun isLocalWithoutContent(): Boolean {
    return state == SlotState.LOCAL.ordinal && content == null
  }
}
