/*
 * Describes the Apollo union type NGPProfileSwitchOutcome: its first member is read from the
 * NGPProfileSwitchFailureType.type property, and the other two come from type() calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

class toJSONObject {
  companion object ProfileSwitchOutcome {
    private val profileSwitchOutcomeValue: UnionType = UnionType(
      name = "NGPProfileSwitchOutcome",
      NGPProfileSwitchFailureType.type,
      getId.NetworkError.type(),
      addJsonSerializerToJson.AuthFailureError.type(),
    )

    fun outcomeType(): UnionType = profileSwitchOutcomeValue
  }
}
