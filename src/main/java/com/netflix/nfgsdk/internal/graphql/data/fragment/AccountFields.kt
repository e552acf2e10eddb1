package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AccountFields(
  val ownerGuid: String,
  val profiles: List<Profile>
) : Fragment.Data {
  /**
   * Each profile keeps its __typename beside the shared ProfileFields fragment data.
   */
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields
  )
}
