/*
 * Builds the Apollo UnionType "NGPStat_StatValueOutcome" with three members: the TimeZone success
 * type, GameSdkVersion.ParseError's type and the SeveredForVppa not-found type; both type()
 * accessors return that union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

object UiLocale {
    private val type: UnionType = UnionType(
        "NGPStat_StatValueOutcome",
        TimeZone.AuthFailureError.type(),
        GameSdkVersion.ParseError.type(),
        SeveredForVppa.NetworkError.type()
    )

    fun type(): UnionType {
        return type
    }

    object NoConnectionError {
        fun type(): UnionType {
            return UiLocale.type()
        }
    }
}
