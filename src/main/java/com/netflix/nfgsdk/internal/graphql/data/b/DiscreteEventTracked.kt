/*
 * Builds the UPIHandleAvailabilityOutcome union descriptor, whose three members are object types
 * from sibling classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class DiscreteEventTracked {
    companion object {
        /**
         * ExceptionOccurred and LoggerInitialized supply UPIHandleAvailable and
         * UPIHandleUnavailable.
         */
        private val type = UnionType("UPIHandleAvailabilityOutcome", ExceptionOccurred.type(),
                LoggerInitialized.type(), PushNotificationAcknowledged.type())

        fun type(): UnionType =
            type
    }
}
