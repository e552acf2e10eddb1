package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

object VolleyError {
    /**
     * Tracked lists this interface in its implements list through the nested accessor.
     */
    private val type: InterfaceType = InterfaceType("ErrorOutcome")

    fun JSONException(): InterfaceType {
        return type
    }

    object NoConnectionError {
        fun JSONException(): InterfaceType {
            return VolleyError.JSONException()
        }
    }
}
