/*
 * Selections of Achievements.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Builds the Achievements selection tree. ngpAchievements yields NGPAchievement objects, each with
 * display fields and a status. The status's concrete type, read from __typename, picks either an
 * unlocked branch or a locked branch. Each private list is composed from lists declared above it,
 * since the object's properties initialize top to bottom, and root() hands back the finished tree.
 */
object NetworkError {
  /**
   * unlockedAt is wrapped in CompiledNotNullType while markedReadAt is not, so an unlocked status
   * may come back with markedReadAt null.
   */
  private val __onNGPAchievementUnlocked1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unlockedAt",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.EventSender.type())
    ).build(),
    CompiledField.Builder(
      name = "markedReadAt",
      type = com.netflix.nfgsdk.internal.graphql.data.b.EventSender.type()
    ).build()
  )

  /**
   * isHidden is the only field read for a locked status, and this branch selects no timestamps.
   */
  private val __onNGPAchievementLocked2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isHidden",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Logger.type())
    ).build()
  )

  /**
   * Branches on the concrete status type. For an object whose __typename is
   * "NGPAchievement_Locked", the second fragment matches and only isHidden is read. For
   * "NGPAchievement_Unlocked", unlockedAt and markedReadAt are read instead.
   */
  private val __onNGPAchievementStatus3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_Unlocked",
      possibleTypes = listOf("NGPAchievement_Unlocked")
    ).selections(__onNGPAchievementUnlocked1).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_Locked",
      possibleTypes = listOf("NGPAchievement_Locked")
    ).selections(__onNGPAchievementLocked2).build()
  )

  /**
   * The outer fragment's possibleTypes lists both concrete types, so either one enters
   * __onNGPAchievementStatus3. __typename is selected at this level and again inside it.
   */
  private val __status4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement_Status",
      possibleTypes = listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")
    ).selections(__onNGPAchievementStatus3).build()
  )

  /**
   * The two icon URLs are nullable, while name, title and both descriptions are non-null. status
   * is also non-null, so each achievement is declared to carry one of the status branches.
   */
  private val __onNGPAchievement5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "lockedDescription",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "lockedIconUrl",
      type = com.netflix.nfgsdk.internal.graphql.data.b.PushNotificationResolved.type()
    ).build(),
    CompiledField.Builder(
      name = "unlockedDescription",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledField.Builder(
      name = "unlockedIconUrl",
      type = com.netflix.nfgsdk.internal.graphql.data.b.PushNotificationResolved.type()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.setEventSender.statusType())
    ).selections(__status4).build()
  )

  private val __ngpAchievements6: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.type())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement",
      possibleTypes = listOf("NGPAchievement")
    ).selections(__onNGPAchievement5).build()
  )

  /**
   * The root of the tree is a non-null list of non-null achievements and takes no arguments.
   */
  private val __root7: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAchievements",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.b.Achievement.type)))
    ).selections(__ngpAchievements6).build()
  )

  /**
   * Returns the same prebuilt list on every call, so nothing is rebuilt per request.
   */
  fun root(): List<CompiledSelection> = __root7
}
