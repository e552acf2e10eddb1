/*
 * Describes the Apollo object type NGPAccessToken, with no interfaces, built once and returned
 * unchanged by tokenType().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class reportOnStartSession {
  companion object AccessToken {
    private val accessTokenValue: ObjectType = ObjectType(
      name = "NGPAccessToken",
    )

    fun tokenType(): ObjectType = accessTokenValue
  }
}
