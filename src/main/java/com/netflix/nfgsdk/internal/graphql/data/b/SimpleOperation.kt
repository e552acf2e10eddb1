/*
 * Keeps one Apollo ObjectType for "UPIHandle", created on first access; type() and the nested
 * NoConnectionError.type() return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object SimpleOperation {
    private val type: ObjectType = ObjectType("UPIHandle")

    fun type(): ObjectType {
        return type
    }

    object NoConnectionError {
        fun type(): ObjectType {
            return SimpleOperation.type()
        }
    }
}
