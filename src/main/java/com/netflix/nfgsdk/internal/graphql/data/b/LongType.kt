package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType

class LongType {
  companion object {
    /**
     * The schema scalar Long is mapped to kotlin.Any, not to a Kotlin Long.
     */
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any")
  }
}
