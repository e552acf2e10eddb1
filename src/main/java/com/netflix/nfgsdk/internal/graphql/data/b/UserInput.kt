package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object UserInput {
    /**
     * NGPStat_SubmitStatValueOutcome members: the success type, the shared GameSdkVersion type,
     * and the ScreenResolution error type.
     */
    private val type: UnionType = UnionType(
        "NGPStat_SubmitStatValueOutcome",
        WiredConnection.AuthFailureError.AuthFailureError(),
        GameSdkVersion.ParseError.JSONException(),
        ScreenResolution.NetworkError.AuthFailureError()
    )

    fun NetworkError(): UnionType {
        return type
    }

    object AuthFailureError {
        fun NetworkError(): UnionType {
            return UserInput.NetworkError()
        }
    }
}
