/*
 * Builds the NGPSSOLoginOutcome union descriptor from DeviceLocale's NGPSSOLoginSuccess and
 * NetworkConnection's object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class Esn {
    companion object {
        private val type = UnionType("NGPSSOLoginOutcome", DeviceLocale.type(),
                NetworkConnection.type())

        fun type(): UnionType =
            type
    }
}
