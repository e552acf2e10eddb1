/*
 * Builds the four-member UPISetHandleOutcome union descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LocalNotificationScheduled {
    companion object {
        /**
         * UPISetHandleSuccessType is read as a property and the other three through type();
         * PushNotificationAcknowledged also appears in DiscreteEventTracked's union.
         */
        private val type = UnionType("UPISetHandleOutcome", UPISetHandleSuccessType.type,
                PushNotificationDismissed.type(), PushNotificationAcknowledged.type(),
                PushNotificationPresented.type())

        fun type(): UnionType =
            type
    }
}
