/*
 * Declares the Int scalar as a CustomScalarType mapped to kotlin.Int, shared through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class ExtLogger {
    companion object {
        private val type =
            CustomScalarType("Int", "kotlin.Int")

        fun type(): CustomScalarType =
            type
    }
}
