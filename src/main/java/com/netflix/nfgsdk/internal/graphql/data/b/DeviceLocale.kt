/*
 * Holds one shared ObjectType descriptor for NGPSSOLoginSuccess; Esn lists it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class DeviceLocale {
    companion object {
        private val type =
            ObjectType("NGPSSOLoginSuccess")

        fun type(): ObjectType =
            type
    }
}
