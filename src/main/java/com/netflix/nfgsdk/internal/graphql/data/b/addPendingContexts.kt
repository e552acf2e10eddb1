/*
 * Keeps one Apollo ObjectType for "NGPAchievement_Unlocked"; the nested NoConnectionError.type()
 * forwards to addPendingContexts.type(), so both give one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object addPendingContexts {
    private val type: ObjectType = ObjectType("NGPAchievement_Unlocked")

    fun type(): ObjectType {
        return type
    }

    object NoConnectionError {
        fun type(): ObjectType {
            return addPendingContexts.type()
        }
    }
}
