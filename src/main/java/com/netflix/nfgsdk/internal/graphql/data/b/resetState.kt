/*
 * Holds the schema object type NGPAchievement_Locked, built once in the companion and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class resetState {
  public companion object NetworkError {
    private val objectType: ObjectType =
        ObjectType(
        name = "NGPAchievement_Locked"
        )

    public fun type(): ObjectType = objectType
  }
}
