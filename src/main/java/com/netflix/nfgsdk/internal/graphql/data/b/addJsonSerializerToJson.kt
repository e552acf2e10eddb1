/*
 * Keeps one Apollo ObjectType for "NGPProfileSwitchSuccess"; type() and the nested
 * AuthFailureError.type() both return that instance, created on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object addJsonSerializerToJson {
    private val type: ObjectType = ObjectType("NGPProfileSwitchSuccess")

    fun type(): ObjectType {
        return type
    }

    object AuthFailureError {
        fun type(): ObjectType {
            return addJsonSerializerToJson.type()
        }
    }
}
