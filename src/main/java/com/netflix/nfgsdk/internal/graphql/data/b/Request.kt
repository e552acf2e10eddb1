package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object Request {
    /**
     * Single shared schema object for the GraphQL type CustomerSupportInfo.
     */
    private val type: ObjectType = ObjectType("CustomerSupportInfo")

    fun NetworkError(): ObjectType {
        return type
    }

    object ParseError {
        fun ParseError(): ObjectType {
            return Request.NetworkError()
        }
    }
}
