/*
 * Holds the Apollo ObjectType describing the GraphQL object NGPAndroidSdkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class AndroidSdkConfig {
  companion object {
    val type: ObjectType = ObjectType("NGPAndroidSdkConfig")
  }
}
