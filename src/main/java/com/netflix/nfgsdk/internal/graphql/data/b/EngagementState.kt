/*
 * Holds one shared ObjectType descriptor for the PageInfo schema type, returned unchanged by each
 * type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class EngagementState {
    companion object {
        private val type =
            ObjectType("PageInfo")

        fun type(): ObjectType =
            type
    }
}
