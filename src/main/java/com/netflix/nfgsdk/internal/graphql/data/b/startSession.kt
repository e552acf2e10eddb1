/*
 * Holds the schema object type NGPAchievement_AchievementLockedError, built once in the companion
 * and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class startSession {
  public companion object AuthFailureError {
    private val objectType: ObjectType =
        ObjectType(
        name = "NGPAchievement_AchievementLockedError"
        )

    public fun type(): ObjectType = objectType
  }
}
