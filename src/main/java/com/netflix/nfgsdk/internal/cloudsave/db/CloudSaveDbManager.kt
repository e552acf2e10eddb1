/*
 * Keeps cloud-save slots in a Room database and exposes suspend methods that mostly pass straight
 * through to SlotDao, keyed by profile GUID and slot id. openDatabase must run before any other
 * call, because it sets the lateinit database that the lazy dao reads on first use. Some pairs of
 * methods make the same DAO call: upsertSlot and saveSlot, and updateState and setSlotState.
 * deliverSlots hands the loaded slots to the optional listener instead of returning them.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.a.d.EncryptionKeyProvider
import com.netflix.nfgsdk.internal.cloudsave.d.JSONException as CloudSaveListener

class CloudSaveDbManager(
  private val context: Context,
  private val listener: CloudSaveListener?)
{
  private val encryptionKeyAlias = "cloud_save_encryption_key"
  private val encryption = EncryptionKeyProvider(context, encryptionKeyAlias)

  /**
   * Set only by openDatabase; reaching dao before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var cloudSaveDatabase: CloudSaveDatabase
  private val databaseName = "cloud_save_db"

  /**
   * Resolved once and cached, so if openDatabase runs again, dao still uses the first database's
   * DAO.
   */
  private val dao: SlotDao by lazy {
    cloudSaveDatabase.cloudSaveDao()
  }

  fun openDatabase() {
    // Drop the stored database when the encryption key is not ready
    if (!encryption.hasKey()) {
      // Deleting before build makes Room create an empty database under the same name.
      context.deleteDatabase(databaseName)
    }
    val databaseBuilder = Room
      .databaseBuilder(context, CloudSaveDatabase::class.java, databaseName)
    cloudSaveDatabase = encryption.applyEncryption(databaseBuilder).build()
  }

  suspend fun getSlotIds(profileGuid: String) = dao.getSlotIdsByProfile(profileGuid)

  suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String> {
    return dao.getSlotIdsByState(profileGuid, state)
  }

  suspend fun upsertSlot(slot: Slot) {
    dao.insertSlot(slot)
  }

  suspend fun updateState(
    profileGuid: String,
    slotId: String,
    state: Int
  ) {
    dao.updateState(profileGuid, slotId, state)
  }

  suspend fun updateLastSnapshot(
    profileGuid: String,
    slotId: String,
    lastSnapshotId: String)
  {
    dao.updateLastSnapshot(profileGuid, slotId, lastSnapshotId)
  }

  suspend fun saveSlot(slot: Slot) {
    dao.insertSlot(slot)
  }

  suspend fun getSlotContent(
    profileGuid: String,
    slotId: String,
    state: Int): String?
  {
    return dao.getSlotContent(profileGuid, slotId, state)
  }

  suspend fun getSlot(
    profileGuid: String,
    slotId: String,
    state: Int): Slot?
  {
    return dao.getSlot(profileGuid, slotId, state)
  }

  suspend fun getSlotByRequest(
    profileGuid: String,
    slotId: String,
    requestUuid: String): Slot?
  {
    return dao.getSlotByRequestUuid(profileGuid, slotId, requestUuid)
  }

  suspend fun setSlotState(
    profileGuid: String,
    slotId: String,
    state: Int)
  {
    dao.updateState(profileGuid, slotId, state)
  }

  suspend fun logSlots(profileGuid: String) {
    val slots = dao.getSlotsByProfile(profileGuid)
    // Each row gives one debug line; an empty profile logs nothing.
    slots.forEach { slot ->
      val contentPrefix = slot.content?.let { content ->
        content.substring(0, minOf(content.length, 10))
      } ?: ""
      val contentLength = slot.content?.length
      // An ordinal with no matching entry logs as null.
      val state = SlotState.fromOrdinal(slot.state)
      // Only the text after the last slash is logged; an id with no slash is logged whole.
      val snapshotSuffix = slot.lastSnapshotId?.substringAfterLast("/")
      Log.d("nf_cloudsave_db", "slotId:${slot.slotId}" +
        ", state:$state" +
        ", requestId:${slot.requestUuid}" +
        " content:$contentPrefix($contentLength)" +
        ", snapshotId:$snapshotSuffix" +
        ", remoteTimestamp: ${slot.remoteTimestamp}")
    }
  }

  suspend fun deliverSlots(profileGuid: String?) {
    // A null profileGuid loads the slots of every profile through getSlots.
    val slots = profileGuid?.let {
      dao.getSlotsByProfile(it)
    } ?: dao.getSlots()

    // With no listener, the loaded slots are dropped.
    listener?.onSlotsLoaded(slots)
  }

  suspend fun getSlotIdsExcludingRemote(profileGuid: String): List<String> {
    val slotIds = mutableListOf<String>()
    val slots = dao.getSlotsByProfile(profileGuid)
    // An id can appear once per state because state is part of the key, e.g. a LOCAL and a
    // CONFLICT row give the id twice until distinct removes the repeat.
    slots.filter { it.state != SlotState.REMOTE.ordinal }
      .forEach { slotIds.add(it.slotId) }

    return slotIds.distinct()
  }

  suspend fun deleteSlot(profileGuid: String, slotId: String) {
    dao.deleteSlot(profileGuid, slotId)
  }

  suspend fun deleteByState(profileGuid: String, slotId: String, state: Int) {
    dao.deleteByState(profileGuid, slotId, state)
  }

  suspend fun deleteByRequestUuid(profileGuid: String, slotId: String, requestUuid: String) {
    dao.deleteByRequestUuid(profileGuid, slotId, requestUuid)
  }

  suspend fun deleteByStateNotEqual(profileGuid: String, slotId: String, state: Int) {
    dao.deleteByStateNotEqual(profileGuid, slotId, state)
  }

}
