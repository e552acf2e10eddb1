package com.netflix.android.api.cloudsave

/**
 * Which side of a conflict to keep.
 */
enum class CloudSaveResolution {
    KEEP_REMOTE,
    KEEP_LOCAL,
}
