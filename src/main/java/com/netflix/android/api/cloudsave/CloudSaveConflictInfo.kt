package com.netflix.android.api.cloudsave

/**
 * The two sides of a slot conflict: this device's copy and the server's.
 */
class CloudSaveConflictInfo(
    val local: ExtendedSlotInfo?,
    val remote: ExtendedSlotInfo?,
)
