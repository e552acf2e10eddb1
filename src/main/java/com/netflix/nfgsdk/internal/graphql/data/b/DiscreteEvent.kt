/*
 * Builds the UPIHandleConfigurationOutcome union descriptor from two member object types, shared
 * through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class DiscreteEvent {
    companion object {
        /**
         * Evaluated once when this companion first loads, which in turn loads each member's
         * companion.
         */
        private val type = UnionType("UPIHandleConfigurationOutcome", HandleConfiguration.type,
                TimeoutError.type())

        fun type(): UnionType =
            type
    }
}
