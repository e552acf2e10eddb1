package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class RegisterPushConsentResponse {
  companion object {
    /**
     * Unlike most types here, this schema name has no NGP prefix.
     */
    val type: ObjectType = ObjectType("RegisterPushConsentResponse")
  }
}
