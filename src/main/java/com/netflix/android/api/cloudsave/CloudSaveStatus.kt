package com.netflix.android.api.cloudsave

/**
 * Outcome of a cloud save call. [value] is the numeric code reported with errors.
 */
enum class CloudSaveStatus(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(1000),
    ERROR_VALIDATION(1001),
    ERROR_SLOT_CONFLICT(1002),
    ERROR_PLATFORM_NOT_INITIALIZED(1004),
    ERROR_USER_PROFILE_NOT_SELECTED(1005),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(1006),
}
