/*
 * Holds one achievement's text, icon URLs and status as immutable Fragment.Data, each property
 * also exposed through a same-named accessor; status nests the achievement state beside its
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class NetworkError(
  val name: String,
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val status: NetworkError_2
) : Fragment.Data {
  fun name(): String = name
  fun title(): String = title
  fun lockedDescription(): String = lockedDescription
  /**
   * Icon URLs are typed Any? and returned untouched, so callers must null-check them and cast them
   * themselves.
   */
  fun lockedIconUrl(): Any? = lockedIconUrl
  fun unlockedDescription(): String = unlockedDescription
  fun unlockedIconUrl(): Any? = unlockedIconUrl
  fun status(): NetworkError_2 = status

  data class NetworkError_2(
    val __typename: String,
    val achievementStatus: AchievementState
  ) {
    fun __typename(): String = __typename
    fun achievementStatus(): AchievementState = achievementStatus
  }
}
