package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class LoggingSchema {
    companion object {
        /**
         * NGPProgress_SaveSlotOutcome union of seven types, including ErrorDetails' save success
         * and Exclusive's size-limit error.
         */
        private val type = UnionType("NGPProgress_SaveSlotOutcome", ErrorDetails.NetworkError(),
                ProfileSettings.ParseError(), MaturityLevel.JSONException(), trackingInfo.JSONException(),
                Tracked.NoConnectionError(), Exclusive.ParseError(), prepareForSending.JSONException())

        fun NoConnectionError(): UnionType =
            type
    }
}
