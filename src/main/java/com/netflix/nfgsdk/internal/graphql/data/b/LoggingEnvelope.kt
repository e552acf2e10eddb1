/*
 * Holds the SSOTokenNotRenewed object descriptor in a companion named JSONException, separate from
 * the top-level JSONException class.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class LoggingEnvelope {
    companion object JSONException {
        private val type = ObjectType("SSOTokenNotRenewed")

        fun type(): ObjectType =
            type
    }
}
