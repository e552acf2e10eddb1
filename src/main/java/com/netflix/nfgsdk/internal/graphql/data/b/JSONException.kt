package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class JSONException {
    companion object {
        /**
         * Descriptor for the AcquisitionRecaptchaConfiguration object type, returned by
         * type().
         */
        private val type = ObjectType("AcquisitionRecaptchaConfiguration")

        fun type(): ObjectType =
            type
    }
}
