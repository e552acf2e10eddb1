/*
 * Keeps a single Apollo ObjectType for "CustomerSupportInfo"; the nested ParseError.type()
 * forwards to Request.type(), so both yield one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object Request {
    private val type: ObjectType = ObjectType("CustomerSupportInfo")

    fun type(): ObjectType {
        return type
    }

    object ParseError {
        fun type(): ObjectType {
            return Request.type()
        }
    }
}
