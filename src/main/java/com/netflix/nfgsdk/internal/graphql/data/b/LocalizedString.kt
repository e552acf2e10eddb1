package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

class LocalizedString {
  companion object {
    /**
     * This is declared as an interface type, not an object type.
     */
    val type: InterfaceType = InterfaceType("LocalizedString")
  }
}
