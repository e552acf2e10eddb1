/*
 * Holds one Apollo InterfaceType for the schema name "AlertDialogAction", built on first access;
 * type() and the nested NetworkError.type() both return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

object `Request$ResourceLocationType` {
    private val type: InterfaceType = InterfaceType("AlertDialogAction")

    fun type(): InterfaceType {
        return type
    }

    object NetworkError {
        fun type(): InterfaceType {
            return `Request$ResourceLocationType`.type()
        }
    }
}
