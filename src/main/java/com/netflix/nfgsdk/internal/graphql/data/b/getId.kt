/*
 * Holds the schema object type NGPProfileSwitchError, built once in the companion and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class getId {
  public companion object NetworkError {
    private val objectType: ObjectType =
        ObjectType(
        name = "NGPProfileSwitchError"
        )

    public fun type(): ObjectType = objectType
  }
}
