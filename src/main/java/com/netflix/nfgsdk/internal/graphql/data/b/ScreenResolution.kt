/*
 * Keeps one Apollo ObjectType for "NGPStat_ArchivedStatDefinitionError"; UserInput lists it as a
 * union member through the nested NetworkError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object ScreenResolution {
    private val type: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")

    fun type(): ObjectType {
        return type
    }

    object NetworkError {
        fun type(): ObjectType {
            return ScreenResolution.type()
        }
    }
}
