/*
 * Declares the UPIHandleError interface descriptor in a companion named ParseError, returned as an
 * InterfaceType by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class LastAppCrashed {
    companion object ParseError {
        private val type = InterfaceType("UPIHandleError")

        fun type(): InterfaceType =
            type
    }
}
