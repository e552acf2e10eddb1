/*
 * Builds the Apollo UnionType "SSOTokenRenewalOutcome" from the types of Operation.JSONException
 * and LoggingEnvelope.JSONException; type() and the nested JSONException.type() return that one
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object ReverseDelta {
    private val type: UnionType = UnionType(
        "SSOTokenRenewalOutcome",
        Operation.JSONException.type(),
        LoggingEnvelope.JSONException.type()
    )

    fun type(): UnionType {
        return type
    }

    object JSONException {
        fun type(): UnionType {
            return ReverseDelta.type()
        }
    }
}
