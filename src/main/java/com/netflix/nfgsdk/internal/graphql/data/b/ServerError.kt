/*
 * Defines the Apollo ObjectType "ConsumerCountry", declared as implementing the interface held by
 * NodeType.type; the nested NoConnectionError.type() returns the same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object ServerError {
    private val type: ObjectType = ObjectType(
        "ConsumerCountry",
        implements = listOf(NodeType.type)
    )

    fun type(): ObjectType {
        return type
    }

    object NoConnectionError {
        fun type(): ObjectType {
            return ServerError.type()
        }
    }
}
