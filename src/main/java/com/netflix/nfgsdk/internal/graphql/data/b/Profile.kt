package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Profile {
  companion object {
    /**
     * The string, not the class name, identifies the schema type.
     */
    val type: ObjectType = ObjectType("NGPProfile")
  }
}
