/*
 * Keeps one Apollo ObjectType for "NGPStat_SubmitStatValueSuccess"; UserInput adds it to its union
 * through the nested AuthFailureError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object WiredConnection {
    private val type: ObjectType = ObjectType("NGPStat_SubmitStatValueSuccess")

    fun type(): ObjectType {
        return type
    }

    object AuthFailureError {
        fun type(): ObjectType {
            return WiredConnection.type()
        }
    }
}
