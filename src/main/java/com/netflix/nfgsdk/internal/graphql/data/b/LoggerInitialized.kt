/*
 * Holds the UPIHandleUnavailable object descriptor, which implements VolleyError's interface and
 * joins DiscreteEventTracked's availability union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LoggerInitialized {
    companion object {
        private val type = ObjectType("UPIHandleUnavailable",
                implements = listOf(VolleyError.type()))

        fun type(): ObjectType =
            type
    }
}
