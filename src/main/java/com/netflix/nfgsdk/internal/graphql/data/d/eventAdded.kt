/*
 * Selections of markAchievementsAsRead.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Compiled selection tree for the ngpAchievement_unlockedMarkAsRead mutation. Its structure
 * mirrors the unlock selections, with readAt in place of unlockedAt and a locked-achievement error
 * in place of an archived one.
 */
object eventAdded {
  /**
   * Success branch: achievementName, idempotentKey and readAt are all non-null.
   */
  private val __onNGPAchievementMarkAsReadSuccess1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "achievementName",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "idempotentKey",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "readAt",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EventSender.type())
    ).build()
  )

  /**
   * Each error branch selects only a nullable message. The unknown and locked branches keep
   * separate lists, so changing one leaves the other as it is.
   */
  private val __onNGPAchievementUnknownAchievementError2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  private val __onNGPAchievementAchievementLockedError3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type()
    ).build()
  )

  /**
   * __typename decides which branch applies, and each fragment matches exactly one type name. For
   * example, an element of type NGPAchievement_AchievementLockedError yields only __typename and
   * message.
   */
  private val __ngpAchievementunlockedMarkAsRead4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_MarkAsReadSuccess",
      possibleTypes = listOf("NGPAchievement_MarkAsReadSuccess")
    ).selections(__onNGPAchievementMarkAsReadSuccess1).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnknownAchievementError",
      possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
    ).selections(__onNGPAchievementUnknownAchievementError2).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_AchievementLockedError",
      possibleTypes = listOf("NGPAchievement_AchievementLockedError")
    ).selections(__onNGPAchievementAchievementLockedError3).build()
  )

  /**
   * The root field is a non-null list of non-null elements. It passes the input variable through
   * unchanged as its input argument.
   */
  private val __root5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAchievement_unlockedMarkAsRead",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.cancelSession.type())))
    ).arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    )).selections(__ngpAchievementunlockedMarkAsRead4).build()
  )

  fun root(): List<CompiledSelection> = __root5
}
