/*
 * Defines the Apollo ObjectType "NGPProgress_SnapshotChecksumError" as implementing the
 * "ErrorOutcome" interface taken from VolleyError.NoConnectionError.type(); the nested
 * ParseError.type() returns the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object Tracked {
    private val type: ObjectType = ObjectType(
        "NGPProgress_SnapshotChecksumError",
        implements = listOf(VolleyError.NoConnectionError.type())
    )

    fun type(): ObjectType {
        return type
    }

    object ParseError {
        fun type(): ObjectType {
            return Tracked.type()
        }
    }
}
