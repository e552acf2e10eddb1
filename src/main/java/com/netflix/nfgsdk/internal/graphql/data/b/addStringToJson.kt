/*
 * Builds the Apollo UnionType "NGPProgress_DeleteSlotOutcome" with four members, one read from the
 * NGPProgress_DeleteSlotSuccessType.type property and three from nested type() calls; both
 * accessors return that union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object addStringToJson {
    private val type: UnionType = UnionType(
        "NGPProgress_DeleteSlotOutcome",
        NGPProgress_DeleteSlotSuccessType.type,
        trackingInfo.NetworkError.type(),
        MaturityLevel.ParseError.type(),
        prepareForSending.NoConnectionError.type()
    )

    fun type(): UnionType {
        return type
    }

    object ParseError {
        fun type(): UnionType {
            return addStringToJson.type()
        }
    }
}
