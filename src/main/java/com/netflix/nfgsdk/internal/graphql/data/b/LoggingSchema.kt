/*
 * Builds the NGPProgress_SaveSlotOutcome union descriptor from seven object types, starting with
 * ErrorDetails' NGPProgress_SaveSlotSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoggingSchema {
    companion object {
        /**
         * trackingInfo and prepareForSending are shared with InputKind's union; Exclusive
         * contributes NGPProgress_SizeLimitExceededError.
         */
        private val type = UnionType("NGPProgress_SaveSlotOutcome", ErrorDetails.type(),
                ProfileSettings.type(), MaturityLevel.type(), trackingInfo.type(),
                Tracked.type(), Exclusive.type(), prepareForSending.type())

        fun type(): UnionType =
            type
    }
}
