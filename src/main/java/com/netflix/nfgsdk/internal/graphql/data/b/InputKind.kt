/*
 * Builds the NGPProgress_FetchSlotOutcome union descriptor: JsonSerializer's NGPProgress_Slot
 * first, then the trackingInfo and prepareForSending types, which LoggingSchema also uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class InputKind {
    companion object {
        private val type = UnionType("NGPProgress_FetchSlotOutcome", JsonSerializer.type(),
                trackingInfo.type(), prepareForSending.type())

        fun type(): UnionType =
            type
    }
}
