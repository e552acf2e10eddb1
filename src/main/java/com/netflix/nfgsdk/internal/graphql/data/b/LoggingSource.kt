package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LoggingSource {
    companion object {
        /**
         * Descriptor for the NGPProgress_Snapshot object type, returned by type().
         */
        private val type = ObjectType("NGPProgress_Snapshot")

        fun type(): ObjectType =
            type
    }
}
