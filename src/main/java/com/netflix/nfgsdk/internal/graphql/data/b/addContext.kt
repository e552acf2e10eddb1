/*
 * Keeps one Apollo ObjectType for "LoginFailure"; type() and the nested AuthFailureError.type()
 * return that same shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object addContext {
    private val type: ObjectType = ObjectType("LoginFailure")

    fun type(): ObjectType {
        return type
    }

    object AuthFailureError {
        fun type(): ObjectType {
            return addContext.type()
        }
    }
}
