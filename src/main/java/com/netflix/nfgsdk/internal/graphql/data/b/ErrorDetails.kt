/*
 * Holds one shared ObjectType descriptor for NGPProgress_SaveSlotSuccess, listed first among
 * LoggingSchema's union members.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class ErrorDetails {
    companion object {
        private val type =
            ObjectType("NGPProgress_SaveSlotSuccess")

        fun type(): ObjectType =
            type
    }
}
