/*
 * Keeps one Apollo ObjectType for "FeatureConfigurationUnavailable", built on first access; type()
 * and the nested NoConnectionError.type() both return that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object TimeoutError {
    private val type: ObjectType = ObjectType("FeatureConfigurationUnavailable")

    fun type(): ObjectType {
        return type
    }

    object NoConnectionError {
        fun type(): ObjectType {
            return TimeoutError.type()
        }
    }
}
