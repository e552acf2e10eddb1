/*
 * Keeps one Apollo InterfaceType named "ErrorOutcome"; Tracked declares its object type as
 * implementing it, reached through the nested NoConnectionError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

object VolleyError {
    private val type: InterfaceType = InterfaceType("ErrorOutcome")

    fun type(): InterfaceType {
        return type
    }

    object NoConnectionError {
        fun type(): InterfaceType {
            return VolleyError.type()
        }
    }
}
