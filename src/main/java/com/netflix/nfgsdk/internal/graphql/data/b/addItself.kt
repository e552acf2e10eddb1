/*
 * Keeps one Apollo ObjectType for "PublicIdentity"; the nested AuthFailureError.type() forwards to
 * addItself.type(), giving one shared descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object addItself {
    private val type: ObjectType = ObjectType("PublicIdentity")

    fun type(): ObjectType {
        return type
    }

    object AuthFailureError {
        fun type(): ObjectType {
            return addItself.type()
        }
    }
}
