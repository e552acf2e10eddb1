package com.netflix.android.api.cloudsave

/**
 * Save slots kept per profile and synced with the server. Every result is delivered on the main
 * thread.
 */
interface CloudSave {
    fun getSlotIds(callback: GetSlotIdsCallback)

    fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: SaveSlotCallback)

    fun readSlot(slotId: String, callback: ReadSlotCallback)

    fun deleteSlot(slotId: String, callback: DeleteSlotCallback)

    /**
     * Settles a conflict on the slot by keeping either side.
     */
    fun resolveConflict(slotId: String, resolution: CloudSaveResolution, callback: ResolveConflictCallback)

    fun interface GetSlotIdsCallback {
        fun onResult(result: GetSlotIdsResult)
    }

    fun interface SaveSlotCallback {
        fun onResult(result: SaveSlotResult)
    }

    fun interface ReadSlotCallback {
        fun onResult(result: ReadSlotResult)
    }

    fun interface DeleteSlotCallback {
        fun onResult(result: DeleteSlotResult)
    }

    fun interface ResolveConflictCallback {
        fun onResult(result: ResolveConflictResult)
    }

    class GetSlotIdsResult(
        val slotIds: List<String>,
        val status: CloudSaveStatus,
    )

    /**
     * [conflictInfo] holds both sides when the save met a conflict.
     */
    class SaveSlotResult(
        val status: CloudSaveStatus,
        val conflictInfo: CloudSaveConflictInfo? = null,
        val slotId: String? = null,
    )

    class ReadSlotResult(
        val slotInfo: ExtendedSlotInfo,
        val status: CloudSaveStatus,
    )

    class DeleteSlotResult(
        val status: CloudSaveStatus,
    )

    class ResolveConflictResult(
        val status: CloudSaveStatus,
    )
}
