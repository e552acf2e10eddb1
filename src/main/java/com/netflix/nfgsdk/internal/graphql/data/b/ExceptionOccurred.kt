/*
 * Holds the shared UPIHandleAvailable object descriptor, one of DiscreteEventTracked's three union
 * members.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ExceptionOccurred {
    companion object {
        private val type = ObjectType("UPIHandleAvailable")

        fun type(): ObjectType =
            type
    }
}
