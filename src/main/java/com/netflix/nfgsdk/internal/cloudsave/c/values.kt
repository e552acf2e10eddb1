package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * @param responseStatus Status of a slots response
 * @param slotIds A list of slot ids
 */
data class values(
    val responseStatus: CloudSaveStatus,
    val slotIds: List<String>
) {
    /**
     * Printed under the name SlotIdsResponse, with every slot id listed.
     */
    override fun toString(): String =
        "SlotIdsResponse(responseStatus=$responseStatus, slotIds=$slotIds)"
}
