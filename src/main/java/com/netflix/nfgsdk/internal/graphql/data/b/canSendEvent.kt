/*
 * Maps the GraphQL scalar "String" to the Kotlin class name kotlin.String as one Apollo
 * CustomScalarType, returned by both type() and the nested NetworkError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

object canSendEvent {
    private val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

    fun type(): CustomScalarType {
        return type
    }

    object NetworkError {
        fun type(): CustomScalarType {
            return canSendEvent.type()
        }
    }
}
