/*
 * Keeps one Apollo ObjectType for "NGPSignupRequired"; the nested NoConnectionError.type()
 * forwards to TestAllocations.type(), so callers get one shared descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object TestAllocations {
    private val type: ObjectType = ObjectType("NGPSignupRequired")

    fun type(): ObjectType {
        return type
    }

    object NoConnectionError {
        fun type(): ObjectType {
            return TestAllocations.type()
        }
    }
}
