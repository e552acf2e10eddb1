/*
 * Builds the Apollo UnionType "NGPStat_SubmitStatValueOutcome" from WiredConnection's success
 * type, GameSdkVersion.ParseError's type and ScreenResolution's archived-definition error type;
 * type() and the nested AuthFailureError.type() share it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object UserInput {
    private val type: UnionType = UnionType(
        "NGPStat_SubmitStatValueOutcome",
        WiredConnection.AuthFailureError.type(),
        GameSdkVersion.ParseError.type(),
        ScreenResolution.NetworkError.type()
    )

    fun type(): UnionType {
        return type
    }

    object AuthFailureError {
        fun type(): UnionType {
            return UserInput.type()
        }
    }
}
