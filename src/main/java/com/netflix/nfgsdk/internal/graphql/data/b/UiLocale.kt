package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object UiLocale {
    /**
     * Members of NGPStat_StatValueOutcome; each comes from another object's nested accessor,
     * initialising that object first.
     */
    private val type: UnionType = UnionType(
        "NGPStat_StatValueOutcome",
        TimeZone.AuthFailureError.ParseError(),
        GameSdkVersion.ParseError.JSONException(),
        SeveredForVppa.NetworkError.ParseError()
    )

    fun AuthFailureError(): UnionType {
        return type
    }

    object NoConnectionError {
        fun AuthFailureError(): UnionType {
            return UiLocale.AuthFailureError()
        }
    }
}
