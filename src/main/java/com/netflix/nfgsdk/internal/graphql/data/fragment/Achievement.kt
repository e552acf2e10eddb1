package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Icon URLs are Any?, so callers must check the runtime type before treating them as strings.
 */
data class NetworkError(
  val name: String,
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val status: NetworkError_2
) : Fragment.Data {
  fun ParseError(): String = name
  fun JSONException(): String = title
  fun NoConnectionError(): String = lockedDescription
  fun NetworkError(): Any? = lockedIconUrl
  fun AuthFailureError(): String = unlockedDescription
  fun values(): Any? = unlockedIconUrl
  fun Request(): NetworkError_2 = status

  data class NetworkError_2(
    val __typename: String,
    val achievementStatus: AchievementState
  ) {
    fun NoConnectionError(): String = __typename
    fun NetworkError(): AchievementState = achievementStatus
  }
}
