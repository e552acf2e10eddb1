package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Icon URLs are Any?, so callers must check the runtime type before treating them as strings.
 */
data class Achievement(
  val name: String,
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val status: Status
) : Fragment.Data {
  data class Status(
    val __typename: String,
    val achievementStatus: AuthFailureError
  )
}
