package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object ScreenResolution {
    /**
     * Both accessors return this one instance, so identity comparisons between them hold.
     */
    private val type: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")

    fun NetworkError(): ObjectType {
        return type
    }

    object NetworkError {
        fun AuthFailureError(): ObjectType {
            return ScreenResolution.NetworkError()
        }
    }
}
