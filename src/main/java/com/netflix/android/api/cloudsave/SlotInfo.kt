package com.netflix.android.api.cloudsave

/**
 * The game's data for one slot.
 */
class SlotInfo(
    val dataBytes: ByteArray?,
)
