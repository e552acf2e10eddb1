package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object addContext {
    /**
     * Holds the LoginFailure object type; the nested accessor returns this same instance.
     */
    private val type: ObjectType = ObjectType("LoginFailure")

    fun AuthFailureError(): ObjectType {
        return type
    }

    object AuthFailureError {
        fun ParseError(): ObjectType {
            return addContext.AuthFailureError()
        }
    }
}
