/*
 * Declares the DateTime custom scalar descriptor, naming kotlin.Any as its Kotlin class.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class EventSender {
    companion object {
        private val type =
            CustomScalarType("DateTime", "kotlin.Any")

        fun type(): CustomScalarType =
            type
    }
}
