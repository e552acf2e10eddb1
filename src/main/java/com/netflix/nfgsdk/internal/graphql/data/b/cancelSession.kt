package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object cancelSession {
    /**
     * Three members of NGPAchievement_MarkAsReadOutcome, read through nested accessors of flush,
     * isDisabled and startSession.
     */
    private val type: UnionType = UnionType(
        "NGPAchievement_MarkAsReadOutcome",
        MarkAsReadSuccess.type,
        isDisabled.NetworkError.NoConnectionError(),
        startSession.AuthFailureError.ParseError()
    )

    fun JSONException(): UnionType {
        return type
    }

    object NoConnectionError {
        fun AuthFailureError(): UnionType {
            return cancelSession.JSONException()
        }
    }
}
