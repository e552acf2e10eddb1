/*
 * Holds the Apollo ObjectType describing the GraphQL object DirectDownload.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class DirectDownload {
  companion object {
    val type: ObjectType = ObjectType("DirectDownload")
  }
}
