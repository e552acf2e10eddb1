package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Exclusive {
    companion object {
        /**
         * NGPProgress_SizeLimitExceededError implements the interface returned by
         * VolleyError.JSONException().
         */
        private val type = ObjectType("NGPProgress_SizeLimitExceededError",
                implements = listOf(VolleyError.JSONException()))

        fun ParseError(): ObjectType =
            type
    }
}
