package com.netflix.android.api.cloudsave

/**
 * A slot as stored: its data and the server's timestamp of that snapshot. Both are null when
 * there is no slot to show.
 */
class ExtendedSlotInfo(
    val slotInfo: SlotInfo?,
    val remoteTimestamp: String?,
)
