/*
 * Builds the Apollo UnionType "NGPAchievement_MarkAsReadOutcome" from MarkAsReadSuccess.type plus
 * the types given by isDisabled.NetworkError and startSession.AuthFailureError; type() and
 * NoConnectionError.type() share it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object cancelSession {
    private val type: UnionType = UnionType(
        "NGPAchievement_MarkAsReadOutcome",
        MarkAsReadSuccess.type,
        isDisabled.NetworkError.type(),
        startSession.AuthFailureError.type()
    )

    fun type(): UnionType {
        return type
    }

    object NoConnectionError {
        fun type(): UnionType {
            return cancelSession.type()
        }
    }
}
