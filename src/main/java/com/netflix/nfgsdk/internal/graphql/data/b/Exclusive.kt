/*
 * Holds the NGPProgress_SizeLimitExceededError object descriptor, which LoggingSchema lists in the
 * NGPProgress_SaveSlotOutcome union. Like LoggerInitialized, it declares VolleyError's interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Exclusive {
    companion object {
        /**
         * NGPProgress_SizeLimitExceededError implements the interface returned by
         * VolleyError.type().
         */
        private val type = ObjectType("NGPProgress_SizeLimitExceededError",
                implements = listOf(VolleyError.type()))

        fun type(): ObjectType =
            type
    }
}
