/*
 * Keeps one Apollo ObjectType for "NGPLogoutSuccess", built on first access; type() and the nested
 * NetworkError.type() return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object addContextType {
    private val type: ObjectType = ObjectType("NGPLogoutSuccess")

    fun type(): ObjectType {
        return type
    }

    object NetworkError {
        fun type(): ObjectType {
            return addContextType.type()
        }
    }
}
