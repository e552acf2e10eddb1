/*
 * Keeps one Apollo ObjectType for "NGPStat_StatValueSuccess"; UiLocale uses it, via the nested
 * AuthFailureError.type(), as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object TimeZone {
    private val type: ObjectType = ObjectType("NGPStat_StatValueSuccess")

    fun type(): ObjectType {
        return type
    }

    object AuthFailureError {
        fun type(): ObjectType {
            return TimeZone.type()
        }
    }
}
