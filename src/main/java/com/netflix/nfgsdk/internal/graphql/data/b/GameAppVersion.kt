/*
 * Holds the Profile object descriptor, declaring one implemented interface read from NodeType's
 * type property rather than through a type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class GameAppVersion {
    companion object {
        /**
         * Profile implements the interface returned by NodeType.type.
         */
        private val type = ObjectType("Profile",
                implements = listOf(NodeType.type))

        fun type(): ObjectType =
            type
    }
}
