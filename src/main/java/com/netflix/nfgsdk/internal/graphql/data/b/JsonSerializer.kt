/*
 * Holds the NGPProgress_Slot object descriptor, the first member of InputKind's fetch-slot outcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class JsonSerializer {
    companion object {
        private val type = ObjectType("NGPProgress_Slot")

        fun type(): ObjectType =
            type
    }
}
