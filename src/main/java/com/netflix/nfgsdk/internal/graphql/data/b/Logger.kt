/*
 * Pairs two unrelated descriptors: the outer companion declares the Boolean scalar mapped to
 * kotlin.Boolean, while nested State holds NGPAchievement_UnlockSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

class Logger {
    companion object {
        private val type =
            CustomScalarType("Boolean", "kotlin.Boolean")

        fun type(): CustomScalarType =
            type
    }

    class State {
        /**
         * Named companion, so Logger.State.type() and Logger.State.NoConnectionError.type() return
         * the same descriptor.
         */
        companion object NoConnectionError {
            private val type = ObjectType("NGPAchievement_UnlockSuccess")

            fun type(): ObjectType =
                type
        }
    }
}
