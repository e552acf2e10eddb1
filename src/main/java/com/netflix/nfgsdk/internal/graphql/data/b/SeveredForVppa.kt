/*
 * Keeps one Apollo ObjectType for "NGPStat_StatValueNotFoundError"; UiLocale adds it to its union
 * through the nested NetworkError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object SeveredForVppa {
    private val type: ObjectType = ObjectType("NGPStat_StatValueNotFoundError")

    fun type(): ObjectType {
        return type
    }

    object NetworkError {
        fun type(): ObjectType {
            return SeveredForVppa.type()
        }
    }
}
