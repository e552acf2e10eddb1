/*
 * Holds the NGPStat_UnknownStatDefinitionError object descriptor in a companion named ParseError,
 * reachable as GameSdkVersion.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class GameSdkVersion {
    companion object ParseError {
        private val type =
            ObjectType("NGPStat_UnknownStatDefinitionError")

        fun type(): ObjectType =
            type
    }
}
